/*
 * Handles the server reply to a request made from ForgetPasswordActivity. On any reply it hides
 * loading and toasts the server message, and it closes the activity when checkResult returns
 * false. Transport failures hide loading and go to the activity's error handler.
 */
package com.calnenix.bangwosong.base.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ExitCallback implements Callback {
    final ForgetPasswordActivity activity;

    ExitCallback(final ForgetPasswordActivity forgetPasswordActivity) {
        super();
        this.activity = forgetPasswordActivity;
    }

    public void handleResult(final RequestResult<?> result,
            final Response response) {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, result.message);
        // A false result from checkResult counts as success here, the same reading the other
        // callbacks use before acting on a reply.
        if (!this.activity.checkResult(result)) {
            this.activity.finish();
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
        this.handleResult((RequestResult) object, response);
    }
}
