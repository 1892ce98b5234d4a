package com.calnenix.bangwosong.base.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Order;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback for an order request. It hides loading on both the success and failure paths, and
 * passes the order to the host together with the type given at creation.
 */
class OrderCallback implements Callback {
	final RefundDetailActivity host;
	final int type;

	OrderCallback(RefundDetailActivity host, int type) {
		this.host = host;
		this.type = type;
	}

	public void handleOrderResult(RequestResult<Order> result, Response response) {
		host.hideLoading();
		if (host.checkResult(result)) {
			return;
		}
		// Only non-null data is shown. A success with null data leaves the screen unchanged.
		if (result.data != null) {
			RefundDetailActivity.applyRefund(host, result.data, type);
		}
	}

	public void failure(RetrofitError error) {
		host.hideLoading();
		host.handleRetrofitError(error);
	}

	public void success(Object o, Response response) {
		handleOrderResult((RequestResult) o, response);
	}
}
