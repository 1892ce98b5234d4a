/*
 * Manages the logged-in store: a cached Store persisted as Gson JSON, the shared SessionStore, a
 * wait-for-order flag in its preferences, and the JPush alias tied to the store id. login hands
 * the reply to StoreLoginCallback, which calls saveStore and sets the session. saveStore binds the
 * alias, and deleteStore resets it. isLoggedIn needs both a validated store and a session.
 */
package com.calnenix.bangwosong.model.dao;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.util.Md5Encoder;
import com.calnenix.bangwosong.model.Store;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import retrofit.Callback;

public class StoreDao {
    private String storePath;
    private static StoreDao instance;
    private Store store;
    final SessionStore sessionStore;
    Context context;

    private StoreDao(Context context) {
        this.context = context.getApplicationContext();
        storePath = context.getFilesDir() + ("/loginStore.bat");
        sessionStore = SessionStore.getInstance(context);
    }

    public static StoreDao getInstance(Context context) {
        if (instance == null) {
            synchronized (StoreDao.class) {
                if (instance == null) {
                    instance = new StoreDao(context);
                }
            }
        }
        return instance;
    }

    // value of the first name=value pair of a Set-Cookie header
    static String parseSessionCookie(String cookieStr) {
        String session = "";
        if (!TextUtils.isEmpty(cookieStr)) {
            // Example: "sid=ab=c; Path=/" gives "sid=ab=c", then the split limit of 2 keeps
            // "ab=c"; a first pair without '=' makes the index lookup throw.
            session = cookieStr.split(";")[0];
            session = session.split("=", 2)[1];
        }
        return session;
    }

    void bindAlias(Store store) {
        // The alias is the string form of store.id passed through Md5Encoder, so one store always
        // maps to the same alias.
        String alias = Md5Encoder.encode("" + store.id);
        JPushInterface.setAlias(context, alias, new StoreAliasCallback(this, store));
    }

    final void resetAlias() {
        JPushInterface.setAlias(context, "", new StoreResetAliasCallback(this));
    }

    /**
     * 登录
     *
     * @param phone // 电话号码
     * @param password
     * @param cb    返回值
     */
    public void login(final String phone, final String password, final Callback<RequestResult<Store>> cb) {
        Callback<RequestResult<Store>> loginCallback = new StoreLoginCallback(this, phone, cb);
        // The password is sent only in Md5Encoder form; the phone is kept by the callback for
        // SessionStore.setPhone.
        String pass = Md5Encoder.encode(password);
        ApiConfig.getRestService(context).storeLogin(phone, pass, loginCallback);
    }

    public void setWaitGetOrder(boolean wait) {
        // commit writes synchronously and blocks until the preference is stored.
        sessionStore.preferences.edit().putBoolean("WaitGetOrder", wait).commit();
    }

    public boolean isWaitGetOrder() {
        return sessionStore.preferences.getBoolean("WaitGetOrder", false);
    }

    public boolean saveStore(final Store store) {
        boolean ret = false;
        // Unvalidated stores are refused. The file is written before caching and binding, so a
        // write error leaves the cache and alias untouched.
        if (store != null && store.isValidated()) {
            try {
                File file = new File(storePath);
                FileUtils.writeByteArrayToFile(file, ApiConfig.gson.toJson(store).getBytes());
                this.store = store;
                bindAlias(store);
                ret = true;
            } catch (Exception e) {
                LogUtils.error("StoreDao", "saveStore", e);
            }
        }
        return ret;
    }

    public Store getStore() {
        // A cached store that fails isValidated is reloaded from disk, and whatever the file holds
        // is cached, validated or not.
        if (store == null || !store.isValidated()) {
            try {
                File file = new File(storePath);
                if (file.exists()) {
                    byte[] data = FileUtils.readFileToByteArray(file);
                    String json = new String(data, "utf-8");
                    store = ApiConfig.gson.fromJson(json, Store.class);
                }
            } catch (Exception e) {
                LogUtils.error("StoreDao", "getStore", e);
            }
        }
        return store;
    }

    public boolean deleteStore() {
        boolean ret = true;
        store = null;
        try {
            File file = new File(storePath);
            // forceDelete throws for a missing file, which is logged and skips resetAlias.
            FileUtils.forceDelete(file);
            resetAlias();
        } catch (IOException e) {
            LogUtils.error("StoreDao", "deleteStore", e);
        }
        return ret;
    }

    public boolean isLoggedIn() {
        Store store = getStore();
        // Both parts are needed: a validated store alone, or a session alone, is not a login.
        return (store != null && store.isValidated() && sessionStore.hasSession());
    }

    public void logout() {
        // Removing the store first makes isLoggedIn false, which stops StoreAliasCallback from
        // rebinding.
        deleteStore();
        sessionStore.clearSession();
    }

}
