/*
 * Retrofit callback for a daily income request. Both outcomes hide the loading overlay first; a
 * reply that checkResult accepts has its data passed to the activity's income view, and a
 * transport error goes to handleRetrofitError.
 */
package com.calnenix.bangwosong.base.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Income;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IncomeCallback implements Callback {
	final DailyIncomeActivity activity;

	IncomeCallback(DailyIncomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failing result, meaning a nonzero code, stops here after checkResult has done any toast or
	 * broadcast.
	 */
	public void handleIncome(RequestResult<Income> result, Response response) {
		activity.hideLoading();
		if (activity.checkResult(result)) {
			return;
		}
		if (result.data != null) {
			activity.incomeView.setData(result.data);
		} else {
			activity.incomeView.setData(null);
		}
	}

	public void failure(RetrofitError error) {
		activity.hideLoading();
		activity.handleRetrofitError(error);
	}

	/**
	 * Uses the raw Callback type, so the reply is cast to RequestResult unchecked.
	 */
	public void success(Object o, Response response) {
		handleIncome((RequestResult) o, response);
	}
}
