/*
 * Handles the reply to a verification code request from ForgetPasswordActivity. It hides loading
 * and shows the server message when checkResult returns true. Otherwise, if a timer exists, it
 * disables the get-code button and starts the activity's countdown timer. Transport failures hide
 * loading and go to the activity's error handler.
 */
package com.calnenix.bangwosong.base.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SmsCodeCallback implements Callback {
    final ForgetPasswordActivity activity;

    SmsCodeCallback(final ForgetPasswordActivity forgetPasswordActivity) {
        super();
        this.activity = forgetPasswordActivity;
    }

    public void handleCodeResult(final RequestResult<?> result,
            final Response response) {
        this.activity.hideLoading();
        if (this.activity.checkResult(result)) {
            ToastUtils.show(this.activity, result.message);
        } else if (this.activity.countDownTimer != null) {
            this.activity.getVerifyButton.setEnabled(false);
            this.activity.countDownTimer.start();
        }
    }

    @Override
    public void failure(final RetrofitError error) {
        this.activity.hideLoading();
        this.activity.handleRetrofitError(error);
    }

    @Override
    public void success(final  Object object, final Response response) {
        // Unchecked cast: the converted body must be a RequestResult, otherwise a
        // ClassCastException is thrown.
        this.handleCodeResult((RequestResult) object, response);
    }
}
