/*
 * Logs, at debug level under one tag, the simple class name of each result, or the word null.
 */
package com.calnenix.common;

import android.util.Log;

/**
 * Records each checked backend result in the log; null-safe.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void track(Object result) {
        Log.d(TAG, "result " + (result == null ? "null" : result.getClass().getSimpleName()));
    }
}
