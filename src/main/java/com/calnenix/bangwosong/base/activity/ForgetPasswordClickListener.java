/*
 * Routes clicks by identity: the verify button requests a code and the request button submits the
 * new password. Other views are ignored.
 */
package com.calnenix.bangwosong.base.activity;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
	final ForgetPasswordActivity activity;

	ForgetPasswordClickListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (view == activity.getVerifyButton) {
			// 获取验证码
			activity.requestVerifyCode();
		} else if (view == activity.requestButton) {
			// 提交
			activity.submitNewPassword();
		}
	}
}
