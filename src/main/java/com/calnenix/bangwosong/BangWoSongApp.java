/*
 * Application subclass whose onCreate sets up location tracking, stored preferences and JPush push
 * messaging, in that order, before any activity is created. It also exposes one Handler bound to
 * the main thread.
 */
package com.calnenix.bangwosong;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.manager.LocationTracker;

public class BangWoSongApp extends Application {


    /**
     * Built at class initialization on the main Looper, so Runnables posted to it from any thread
     * run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void initJPush(){
        JPushInterface.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocationTracker.init(this);
        AppPreferences.init(this);
        initJPush();
    }


}
