/*
 * Delayed task that calls the splash activity's onSplashEnd hook.
 */
package com.calnenix.bangwosong.base.activity;

class SplashRunnable implements Runnable {
	final SplashActivity activity;

	SplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.onSplashEnd();
	}
}
