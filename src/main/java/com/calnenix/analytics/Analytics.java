/*
 * Turns off Umeng's per-activity duration tracking and logs the package name.
 */
package com.calnenix.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Sets up Umeng analytics once the main screen starts.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void init(Context context) {
        // pages are tracked per fragment (BaseFragment onPageStart/onPageEnd), not per activity
        MobclickAgent.openActivityDurationTrack(false);
        // A null context is allowed and logs just "init ". The context is used for nothing else.
        Log.d("Analytics", "init " + (context == null ? "" : context.getPackageName()));
    }
}
