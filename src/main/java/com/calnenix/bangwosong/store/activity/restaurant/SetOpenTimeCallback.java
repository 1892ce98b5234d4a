/*
 * Handles the reply to the opening-hours request from BusinessHoursSettingAcitivity. It hides the
 * loading overlay. If checkResult accepts the result, it shows a success toast and closes the
 * screen; after a network failure the screen stays open.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SetOpenTimeCallback implements Callback {
    final BusinessHoursSettingAcitivity activity;

    SetOpenTimeCallback(BusinessHoursSettingAcitivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestResult<Object> requestResult, Response response) {
        activity.hideLoading();
        if (!activity.checkResult(requestResult)) {
            ToastUtils.show(activity, "设置营业时间成功");
            // The screen closes only after an accepted result, so a rejected one keeps the chosen
            // hours on screen for another try.
            activity.finish();
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void success(Object requestResult, Response response) {
        // The untyped body is cast unchecked; a body of another type would throw
        // ClassCastException.
        handleResult((RequestResult<Object>) requestResult, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // The loading overlay goes down on failure too, as in every other callback.
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }
}
