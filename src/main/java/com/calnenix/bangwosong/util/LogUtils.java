/*
 * Thin wrappers over android.util.Log.e; the error overloads call the e overloads, and each
 * returns what Log.e returns.
 */
package com.calnenix.bangwosong.util;

public final class LogUtils {
	
	public static int e(String tag, String msg){
		return android.util.Log.e(tag, msg);
	}
	
	public static int e(String tag, String msg, Throwable tr){
		return android.util.Log.e(tag, msg, tr);
	}
	
	public static int error(String tag, String msg){
		return e(tag, msg);
	}
	
	public static int error(String tag, String msg, Throwable tr){
		return e(tag, msg, tr);
	}
	
}
