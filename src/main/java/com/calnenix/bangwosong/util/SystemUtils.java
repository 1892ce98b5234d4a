/*
 * Reads device and package facts: version code, OS release, Android ID, and an app type derived
 * from the package name.
 */
package com.calnenix.bangwosong.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class SystemUtils {
	public static int getVersionCode(Context context) {
		// Stays 0 if the package lookup fails, so callers get 0 rather than an exception.
		int version = 0;
		PackageManager pm = context.getPackageManager();
		try {
			version = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public static String getOsVersion() {
		// For example, release 4.4 gives "android4.4".
		return "android" + Build.VERSION.RELEASE;
	}

	public static int getAppType(Context context) {
		String pkgName = context.getPackageName();
		LogUtils.e("systemutils", context.getPackageName());
		// The .user package gives 1, the .store package gives 2, and any other name gives 3.
		return pkgName.equals("com.calnenix.bangwosong.user") ? 1 : pkgName
				.equals("com.calnenix.bangwosong.store") ? 2 : 3;
	}
	
	public static String getAndroidId(Context context){
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
