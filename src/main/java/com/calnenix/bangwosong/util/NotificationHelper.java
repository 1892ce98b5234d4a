/*
 * Posts status-bar notifications through one shared NotificationManager. Honeycomb and later use
 * Notification.Builder; earlier releases use the Notification constructor. Both paths use the
 * app_name string when the title is empty, add the custom sound when one is given, and always
 * enable vibration. A single instance is created lazily and keeps the application context.
 */
package com.calnenix.bangwosong.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.calnenix.bangwosong.StringRes;

public final class NotificationHelper {

	private final NotificationManager notificationManager;
	private Context context;
	private static NotificationHelper instance;
	
	private NotificationHelper(Context context) {
		// The application context is kept, so the static instance does not hold the caller's
		// context, such as an activity.
		this.context = context.getApplicationContext();
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * The first caller's context builds the instance, and the contexts of later callers are
	 * ignored.
	 */
	public static final NotificationHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (NotificationHelper.class) {
				if (instance == null) {
					instance = new NotificationHelper(context);
				}
			}
		}
		return instance;
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void showModernNotification(int id, String title, String msg, boolean auto, Uri sound, PendingIntent intent, int icon) {
		Notification.Builder builder = new Notification.Builder(context);
		builder.setContentIntent(intent);
		// Ticker and content title both use the title, or app_name when the title is empty.
		builder.setTicker(!TextUtils.isEmpty(title) ? title : context.getResources().getString(StringRes.app_name));
		builder.setContentTitle(TextUtils.isEmpty(title) ? context.getResources().getString(StringRes.app_name) : title);
		builder.setContentText(msg);
		builder.setAutoCancel(auto);
		builder.setSmallIcon(icon);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
		if (sound != null) {
			builder.setSound(sound);
		}
		// The default sound only when no sound is given, since it would replace that sound.
		builder.setDefaults(sound != null ? Notification.DEFAULT_VIBRATE : Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		// build() exists only from Jelly Bean, so Honeycomb-to-Ice-Cream-Sandwich devices reach
		// getNotification() instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			notificationManager.notify(id, builder.build());
		}else {
			notificationManager.notify(id, builder.getNotification());
		}
	}
	
	@SuppressWarnings("deprecation")
	private void showLegacyNotification(int id, String title, String msg, boolean auto, Uri sound, PendingIntent intent, int icon) {
		Notification notification = new Notification(icon, msg, System.currentTimeMillis());
		notification.when = System.currentTimeMillis();
		// Without auto-cancel, the legacy notification is marked ongoing, so the user cannot swipe
		// it away; the builder path sets no such flag.
		if (auto) {
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		}else {
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
		}

		if (sound != null) {
			notification.sound = sound;
		}
		
		notification.defaults = sound != null ? Notification.DEFAULT_VIBRATE : Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
		notification.setLatestEventInfo(context, TextUtils.isEmpty(title) ? context.getResources().getString(StringRes.app_name) : title, msg, intent);
		notificationManager.notify(id, notification);
	}
	
	public void show(int id, String title, String msg, boolean auto, Uri sound, PendingIntent intent, int icon) {
		// Notification.Builder appeared in Honeycomb, so older devices take the legacy path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			showModernNotification(id, title, msg, auto, sound, intent, icon);
		}else {
			showLegacyNotification(id, title, msg, auto, sound, intent, icon);
		}
	}
	
}
