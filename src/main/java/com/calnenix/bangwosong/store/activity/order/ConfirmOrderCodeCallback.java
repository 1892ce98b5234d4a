/*
 * Handles the server's reply to the pickup-code request from ConfirmOrderCodeActivity. Either path
 * first hides the loading overlay. When checkResult accepts the result, it shows a success toast,
 * posts an OrderUpdateEvent carrying the order id and closes the screen. Network errors go to the
 * activity's handleRetrofitError.
 */
package com.calnenix.bangwosong.store.activity.order;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import com.calnenix.bangwosong.model.value.OrderUpdateEvent;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ConfirmOrderCodeCallback implements Callback {
    final ConfirmOrderCodeActivity activity;

    ConfirmOrderCodeCallback(ConfirmOrderCodeActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestResult<?> result, Response response) {
        activity.hideLoading();
        // The toast, the OrderUpdateEvent post and finish run only when checkResult returns false.
        if (!activity.checkResult(result)) {
            ToastUtils.show(activity, "确认取餐码成功");
            // Posted on the default EventBus so any registered subscriber hears of the change; the
            // numeric orderId is sent as text.
            EventBus.getDefault().post(new OrderUpdateEvent(true, String.valueOf(activity.orderId)));
            activity.finish();
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void success(Object requestResult, Response response) {
        // success receives an untyped Object, so a body that is not a RequestResult would throw
        // ClassCastException here.
        handleResult((RequestResult) requestResult, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }
}
