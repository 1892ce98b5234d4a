/*
 * Password reset screen for store (type 0) or runner (type 1) accounts.
 * ForgetPasswordClickListener routes the two buttons to requestVerifyCode and submitNewPassword.
 * Each method checks the trimmed inputs in order and toasts the first problem, or else shows
 * loading and calls the SMS or change-password endpoint for the user type. VerifyCountDownTimer
 * drives the verify button's 60-second label.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.util.Md5Encoder;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.ToastUtils;

public class ForgetPasswordActivity extends BaseActivity {
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText verifyEdit;
	/**
	 * Package-private: the click listener compares clicks against it, and the timer rewrites its
	 * text.
	 */
	TextView getVerifyButton;
	TextView requestButton;
	/**
	 * 0 selects the store endpoints and 1 the runner endpoints; any other value sends no request
	 * after validation.
	 */
	private int userType;
	/**
	 * Built in initViews; onDestroy cancels it and then calls onFinish itself.
	 */
	CountDownTimer countDownTimer;

	/**
	 * @param phone 要验证的手机号码
	 * @return 是否合法
	 */
	public static boolean isValidPhone(String phone) {
		// matches() tests the whole string: 11 digits, a leading 1, then 3, 5 or 8. "13812345678"
		// passes, and "14812345678" or a 10-digit number fails.
		String regex = "[1][358]\\d{9}";
		return phone.matches(regex);
	}

	private void initViews() {
		headerView.setTitle("忘记密码");
		// 60 000 ms in total, ticking every 1000 ms.
		countDownTimer = new VerifyCountDownTimer(this, 60000, 1000);
	}

	private void findViews() {
		phoneEdit = (EditText) findViewById(ViewIds.etPhone);
		passwordEdit = (EditText) findViewById(ViewIds.etPassword);
		verifyEdit = (EditText) findViewById(ViewIds.etVerify);
		getVerifyButton = (TextView) findViewById(ViewIds.tvGetVerify);
		requestButton = (TextView) findViewById(ViewIds.tvRequest);
	}

	private void initListeners() {
		View.OnClickListener clickListener = new ForgetPasswordClickListener(this);
		requestButton.setOnClickListener(clickListener);
		getVerifyButton.setOnClickListener(clickListener);
	}

	/**
	 * The checks run in this order: empty phone, phone format, empty code, empty password. The
	 * password is sent only as its Md5Encoder digest, never as typed.
	 */
	final void submitNewPassword() {
		String phone = phoneEdit.getText().toString().trim();
		String codes = verifyEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(this, "号码不能为空");
		} else if (!isValidPhone(phone)) {
			ToastUtils.show(this, "号码格式错误");
		} else if (TextUtils.isEmpty(codes)) {
			ToastUtils.show(this, "验证码不能为空");
		} else if (TextUtils.isEmpty(password)) {
			ToastUtils.show(this, "密码不能为空");
		} else {
			showLoading();
			ExitCallback callback = new ExitCallback(this);
			if (userType == 0) {
				ApiConfig.getRestService(this).storeChangePW(phone, Md5Encoder.encode(password), codes, callback);
			} else if (userType == 1) {
				ApiConfig.getRestService(this).runnerChangePW(phone, Md5Encoder.encode(password), codes, callback);
			}
		}
	}

	// 获取验证码
	final void requestVerifyCode() {
		// Only the phone is checked here. The request carries a sign that StringUtils.makeSign
		// derives from the phone.
		String phone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(this, "号码不能为空");
		} else if (!isValidPhone(phone)) {
			ToastUtils.show(this, "号码格式错误");
		} else {
			showLoading();
			SmsCodeCallback callback = new SmsCodeCallback(this);
			String sign = StringUtils.makeSign(phone);
			if (userType == 0) {
				ApiConfig.getRestService(this).storePasswordSms(phone, sign, callback);
			} else if (userType == 1) {
				ApiConfig.getRestService(this).runnerPasswordSms(phone, sign, callback);
			}
		}
	}

	public void setUserType(int type) {
		userType = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_base_forget_pw);

		initViews();
		findViews();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown, then restores the button text and enables it.
		countDownTimer.cancel();
		countDownTimer.onFinish();
	}
}
