/*
 * Completes an accept-or-refuse request that OrderListFragment sent for one order id. A success
 * that handleResult does not treat as handled removes that order through updateOrderStatus(true,
 * orderId). A failure hides loading and reports the error.
 */
package com.calnenix.bangwosong.store.fragment;

import com.calnenix.bangwosong.api.RequestResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderActionCallback implements Callback {
    final OrderListFragment fragment;
    final String orderId;

    OrderActionCallback(OrderListFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    public void handleResult(RequestResult<?> result, Response response) {
        fragment.hideLoading();
        // A true return means the fragment already handled the result, so the order stays in the
        // list.
        if (fragment.handleResult(result)) {
            return;
        }
        fragment.updateOrderStatus(true, orderId);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.hideLoading();
        fragment.handleError(error);
    }

    @Override
    public void success(Object result, Response response) {
        handleResult((RequestResult<?>)result, response);
    }
}
