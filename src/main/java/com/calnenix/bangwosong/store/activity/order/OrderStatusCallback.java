/*
 * Handles the reply to an order status change from StoreOrderDetailActivity. After the loading
 * overlay is hidden, an accepted result marks the item at the stored position as accepted and then
 * reloads the order detail by the activity's orderId. Network errors go to handleRetrofitError.
 */
package com.calnenix.bangwosong.store.activity.order;

import com.calnenix.bangwosong.api.RequestResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderStatusCallback implements Callback {
    final StoreOrderDetailActivity activity;
    /**
     * List position captured when the request was made, passed unchanged to applyAcceptedStatus.
     */
    final int position;

    OrderStatusCallback(StoreOrderDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void handleResult(RequestResult<?> result, Response response) {
        activity.hideLoading();
        if (!activity.checkResult(result)) {
            StoreOrderDetailActivity.applyAcceptedStatus(activity, position);
            // A fresh detail request follows the local status change; its reply arrives in
            // StoreOrderDetailCallback.
            activity.loadOrderDetail(activity.orderId);

        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void success(Object requestResult, Response response) {
        handleResult((RequestResult) requestResult, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }
}
