/*
 * Receives the local not-logged-in broadcast for a BaseActivity. It toasts a notice and picks the
 * login type from the app's package name: 0 for runner, 1 for store, 2 for user. Any other package
 * gets only the toast.
 */
package com.calnenix.bangwosong.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.util.PageUtils;
import com.calnenix.bangwosong.util.ToastUtils;

class NoLoginReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	NoLoginReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		String packageName = PageUtils.getPackageName(activity);
		ToastUtils.show(activity, "未登录");
		if (packageName.equals("com.calnenix.bangwosong.runner")) {
			activity.goToLoginActivity(0);
		} else if (packageName.equals("com.calnenix.bangwosong.store")) {
			activity.goToLoginActivity(1);
		} else if (packageName.equals("com.calnenix.bangwosong.user")) {
			activity.goToLoginActivity(2);
		}
	}
}
