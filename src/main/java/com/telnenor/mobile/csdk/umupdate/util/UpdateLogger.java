/*
 * Logs error messages, with an optional throwable, at error level under one fixed tag.
 */
package com.telnenor.mobile.csdk.umupdate.util;

import android.util.Log;

public final class UpdateLogger {

    private static final String TAG = "UmUpdate";

    private UpdateLogger() {
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
