/*
 * Receives the month profit reply for MonthIncomeActivity. It always hides loading first, then
 * passes the Income data to the activity's income view when checkResult returns false and data is
 * present. Transport failures go to the activity's error handler.
 */
package com.calnenix.bangwosong.base.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Income;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MonthIncomeCallback implements Callback {
    final MonthIncomeActivity activity;

    MonthIncomeCallback(final MonthIncomeActivity monthIncomeActivity) {
        super();
        this.activity = monthIncomeActivity;
    }

    public void handleIncomeResult(final RequestResult<Income> result,
            final Response response) {
        this.activity.hideLoading();
        if (!this.activity.checkResult(result)
                && result.data != null) {
            this.activity.incomeView.setData(result.data);
        }
    }

    @Override
    public void failure(final RetrofitError error) {
        this.activity.hideLoading();
        this.activity.handleRetrofitError(error);
    }

    @Override
    public void success(final Object object, final Response response) {
        // Unchecked cast: the converted body must be a RequestResult, otherwise a
        // ClassCastException is thrown.
        this.handleIncomeResult((RequestResult<Income>) object, response);
    }
}
