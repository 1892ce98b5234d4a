/*
 * Handles the reply to a sale-status change sent by StoreDishesDetailActivity.setOfferStatus. It
 * holds the requested status so that status can be applied once the server accepts the change.
 */
package com.calnenix.bangwosong.store.activity.dishes;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OfferStatusCallback implements Callback {
    final StoreDishesDetailActivity activity;
    final int status;

    OfferStatusCallback(StoreDishesDetailActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.hideLoading();
        activity.handleRetrofitError(retrofitError);
    }

    @Override
    public void success(Object result, Response response) {
        handleOfferResult((RequestResult<?>) result, response);
    }

    public void handleOfferResult(RequestResult<?> result, Response response) {
        activity.hideLoading();
        if (!activity.checkResult(result)) {
            ToastUtils.show(activity, "设置成功");
            // offerStatus changes only here, after a good reply. A failed request leaves the old
            // status, so the next tap on the same row sends the request again.
            activity.offerStatus = status;
            StoreDishesDetailActivity.refreshOfferStatus(activity, activity.offerStatus);
        }
    }
}
