/*
 * Countdown for the verify button: each tick shows the whole seconds left, and finishing restores
 * the original label and enables the button.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.CountDownTimer;

class VerifyCountDownTimer extends CountDownTimer {
	final ForgetPasswordActivity activity;

	VerifyCountDownTimer(ForgetPasswordActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	public void onFinish() {
		activity.getVerifyButton.setText("获取验证码");
		activity.getVerifyButton.setEnabled(true);
	}

	/**
	 * Integer division drops the remainder: 59 400 ms shows as 59 seconds.
	 */
	public void onTick(long millisUntilFinished) {
		activity.getVerifyButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}
}
