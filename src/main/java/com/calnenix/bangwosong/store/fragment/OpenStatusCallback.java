/*
 * Retrofit callback for the open-status request that requestOpenStatus sends. Both paths hide the
 * loading view first. On success, if handleResult returns false, it shows a toast, saves the
 * requested status in the fragment and redraws the icons; failures go to handleError.
 */
package com.calnenix.bangwosong.store.fragment;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OpenStatusCallback implements Callback {
    final RestaurantStoreFragment restaurantFragment;
    final int status;

    OpenStatusCallback(RestaurantStoreFragment fragment, int status) {
        restaurantFragment = fragment;
        this.status = status;
    }

    public void onStatusUpdated(RequestResult<?> result, Response response) {
        restaurantFragment.hideLoading();
        if (!restaurantFragment.handleResult(result)) {
            ToastUtils.show(restaurantFragment.getActivity(),"设置商家营业状态成功");
            // The status that was requested becomes local state, not a value read from the
            // response; requestOpenStatus compares against it to skip repeat requests.
            restaurantFragment.openStatus = status;
            restaurantFragment.showOpenStatusIcon(restaurantFragment.openStatus);
        }
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be a RequestResult, or this cast throws ClassCastException.
        onStatusUpdated((RequestResult<?>) o, response);
    }

    @Override
    public void failure(RetrofitError error) {
        restaurantFragment.hideLoading();
        restaurantFragment.handleError(error);
    }
}
