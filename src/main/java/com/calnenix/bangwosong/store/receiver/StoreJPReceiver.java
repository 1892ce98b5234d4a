/*
 * Handles JPush broadcasts for the store app. Every intent's extras are logged, but only custom
 * messages are acted on; other actions are just logged or ignored. handleMessage parses the JSON
 * extra into a PushAction. In the foreground it sends a local BROADCAST_BWS_PUSH broadcast with
 * the extras PushDialogReceiver reads. Otherwise it takes a new notification id from
 * AppPreferences, shows a system notification whose tap intent comes from PushIntentHelper or
 * falls back to MainStoreActivity, and still sends the local broadcast.
 */
package com.calnenix.bangwosong.store.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.util.NotificationHelper;
import com.calnenix.bangwosong.util.PageUtils;
import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.push.PushIntentHelper;

/**
 * Receives JPush broadcasts for the store app.
 */
public class StoreJPReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";

    /**
     * Created lazily on the first custom message, then reused by later messages on this receiver
     * instance.
     */
    private NotificationHelper notifier;
    /**
     * Holds the last id taken from AppPreferences. The persisted value, not this field, drives the
     * next id.
     */
    private int notificationId = 0;

    /**
     * Builds a log-only dump of the extras. The notification id is read as an int and the
     * connection flag as a boolean; every other key is read as a string.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Only custom messages reach handleMessage. Notification, open, rich-push and
            // connection events are logged or skipped.
            handleMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // 通知无需处理
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void handleMessage(Context context, Bundle bundle) {
        if (notifier == null) {
            notifier = NotificationHelper.getInstance(context);
        }
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String title = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        // The JSON in EXTRA_EXTRA becomes a PushAction. Gson returns null for a null string, and a
        // null action is then ignored by PushDialogReceiver.
        PushAction pushAction = ApiConfig.gson.fromJson(extra, PushAction.class);

        // In the foreground no system notification is shown; the push is only handed on as a local
        // broadcast.
        if (PageUtils.isForeground(context)) {   //　在前台显示dialog
            Intent foregroundIntent = new Intent();
            foregroundIntent.setAction("BROADCAST_BWS_PUSH");
            foregroundIntent.putExtra("EXTRA_KEY_PUSH_DATA", pushAction);
            foregroundIntent.putExtra("EXTRA_KEY_PUSH_TITLE", title);
            LocalBroadcastManager.getInstance(context).sendBroadcast(foregroundIntent);
        } else {
            // Each background push bumps the stored id and saves it, e.g. stored 7 becomes 8.
            // Every notification and its PendingIntent request code are then distinct across
            // restarts.
            notificationId = AppPreferences.getPushId() + 1;
            AppPreferences.savePushId(notificationId);

            PendingIntent contentIntent = PushIntentHelper.createPushIntent(pushAction, context, notificationId);
            // A null from PushIntentHelper means no specific screen, so tapping opens the main
            // store screen in a new task instead.
            if (contentIntent == null) {
                Intent defaultIntent = new Intent(context, MainStoreActivity.class);
                defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ONE_SHOT lets this pending intent fire only once.
                contentIntent = PendingIntent.getActivity(context, notificationId, defaultIntent, PendingIntent.FLAG_ONE_SHOT);
            }

            notifier.show(
                    notificationId, null, title, true, null, contentIntent, R.drawable.ic_small_logo_store);

            // This is the same local broadcast as the foreground branch but without the title
            // extra, so a reader of EXTRA_KEY_PUSH_TITLE gets null.
            Intent intent = new Intent();
            intent.setAction("BROADCAST_BWS_PUSH");
            intent.putExtra("EXTRA_KEY_PUSH_DATA", pushAction);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
