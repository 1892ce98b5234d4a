/*
 * Receives an order's detail for StoreOrderDetailActivity and binds it through bindOrderDetail.
 * Binding happens only when checkResult accepts the result and its data is non-null. On a network
 * failure it only hides the loading overlay.
 */
package com.calnenix.bangwosong.store.activity.order;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Order;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StoreOrderDetailCallback implements Callback {
    final StoreOrderDetailActivity activity;

    StoreOrderDetailCallback(StoreOrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestResult<Order> result, Response response) {
        activity.hideLoading();
        // The data check means an accepted reply with no order body leaves the screen as it was.
        if (!activity.checkResult(result) && result.data != null) {
            StoreOrderDetailActivity.bindOrderDetail(activity, result.data);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(Object requestResult, Response response) {
        handleResult((RequestResult<Order>) requestResult, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
    }
}
