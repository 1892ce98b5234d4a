/*
 * Persists the login session and the phone in one private SharedPreferences file, through a lazily
 * created singleton.
 */
package com.calnenix.bangwosong.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Process-wide holder of the login session value and the last login phone, kept in "session.sp".
 */
public class SessionStore {

    private static final String KEY_SESSION = "session";
    private static final String KEY_PHONE = "phone";
    private static SessionStore instance;

    /**
     * Public, so other code can read or write the same file directly.
     */
    public SharedPreferences preferences;

    private SessionStore(Context context) {
        preferences = context.getSharedPreferences("session.sp", Context.MODE_PRIVATE);
    }

    public static synchronized SessionStore getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the first caller's activity is not kept alive.
            instance = new SessionStore(context.getApplicationContext());
        }
        return instance;
    }

    public boolean hasSession() {
        return !TextUtils.isEmpty(getSession());
    }

    public String getSession() {
        // A missing session reads as "", which hasSession treats as no session.
        return preferences.getString(KEY_SESSION, "");
    }

    // null (no Set-Cookie in the login answer) clears the session
    public void setSession(String session) {
        if (session == null) {
            clearSession();
        } else {
            // commit writes synchronously on the calling thread.
            preferences.edit().putString(KEY_SESSION, session).commit();
        }
    }

    // the phone is kept so the login screen can prefill it after a logout
    public void clearSession() {
        preferences.edit().remove(KEY_SESSION).commit();
    }

    public String getPhone() {
        return preferences.getString(KEY_PHONE, "");
    }

    public void setPhone(String phone) {
        // A null phone removes the stored key, so getPhone then returns "".
        preferences.edit().putString(KEY_PHONE, phone).commit();
    }
}
