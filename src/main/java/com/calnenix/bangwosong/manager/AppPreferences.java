/*
 * Keeps a few app settings (the first-launch flag, a push id and a store refresh time) in the
 * private "Settings.sp" preferences file. init must run before any other call, because the static
 * prefs field is only assigned by the constructor that init calls, and every static getter and
 * saver uses that one field. Each write uses commit, so it is stored synchronously.
 */
package com.calnenix.bangwosong.manager;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
	
	private static final String SP_KEY_STORE_REFRESH_TIME = "SP_KEY_STORE_REFRESH_TIME";
	private static final String EXTRA_KEY_PUSH_ID = "EXTRA_KEY_PUSH_ID";
	private static AppPreferences instance;
	private static SharedPreferences prefs;
	private Context context;
	
	private AppPreferences(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("Settings.sp", Context.MODE_PRIVATE);
	}
	
	public static AppPreferences getInstance() {
		return instance;
	}
	
	/**
	 * Ids above 1000000 are stored as 0, so the saved id wraps back: 1000001 saves 0, while 999999
	 * saves 999999.
	 */
	public static void savePushId(int id) {
		if(id>1000000){
			prefs.edit().putInt(EXTRA_KEY_PUSH_ID, 0).commit();
		}else{
			prefs.edit().putInt(EXTRA_KEY_PUSH_ID, id).commit();
		}
	}
	
	public static void saveStoreRefreshTime(long lastRefreshTime) {
		prefs.edit().putLong(SP_KEY_STORE_REFRESH_TIME, lastRefreshTime).commit();
	}
	
	public static void init(Context context) {
		// A new instance is built only when none exists or its context is gone; otherwise the call
		// does nothing and the first context stays in use.
		if (instance == null || instance.context == null) {
			clearInstance(context);
			instance = new AppPreferences(context);
		}
	}
	
	public static long getStoreRefreshTime() {
		// Before any time is saved, this returns the current time, so an unsaved value reads as
		// now rather than 0.
		return prefs.getLong(SP_KEY_STORE_REFRESH_TIME, System.currentTimeMillis());
	}
	
	private static void clearInstance(Context context) {
		if (instance != null) {
			instance = null;
			instance.context = null;
			instance.prefs = null;
		}
	}
	
	
	public void setFirstLaunch(boolean value) {
		prefs.edit().putBoolean("FirstLaunch", value).commit();
	}
	
	public boolean isFirstLaunch() {
		// Defaults to true, so it reports a first launch until setFirstLaunch(false) is saved.
		return prefs.getBoolean("FirstLaunch", true);
	}
	
	public static int getPushId(){
		return prefs.getInt(EXTRA_KEY_PUSH_ID, 0);
	}
	
}
