/*
 * Application subclass that registers this install with the push service at startup, under the
 * single tag "1". SetTagsCallback calls initJPush again when the result code is 6002.
 */
package com.calnenix.bangwosong.store;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.BangWoSongApp;

import java.util.HashSet;
import java.util.Set;

public class StoreApplication extends BangWoSongApp {

    /**
     * Handler bound to the main looper, so code on any thread can post work to the UI thread.
     */
    public static final Handler mainHandler2 = new Handler(Looper.getMainLooper());

    final void initJPush() {
        String tag = "1";
        Set<String> tagSet = new HashSet<String>();
        tagSet.add(tag);
        JPushInterface.setTags(this, tagSet, new SetTagsCallback(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initJPush();
    }
}
