/*
 * Retrofit callback for the store refresh. On success, if handleResult returns false and data is
 * present, the store is bound to the screen and then saved to StoreDao; failures go to
 * handleError. It hides no loading view, since refreshStore shows none.
 */
package com.calnenix.bangwosong.store.fragment;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.dao.StoreDao;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StoreRequestCallback implements Callback {
    final RestaurantStoreFragment restaurantFragment;

    StoreRequestCallback(RestaurantStoreFragment fragment) {
        restaurantFragment = fragment;
    }

    public void onStoreLoaded(RequestResult<Store> result, Response response) {
        if (!restaurantFragment.handleResult(result)) {
            // Null data leaves both the screen and the saved store unchanged.
            if (result.data != null) {
                restaurantFragment.bindStore(result.data);
                //保存店铺信息
                StoreDao.getInstance(restaurantFragment.getActivity()).saveStore(result.data);
            }
        }
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be a RequestResult, or this cast throws ClassCastException.
        onStoreLoaded((RequestResult<Store>) o, response);
    }

    @Override
    public void failure(RetrofitError error) {
        restaurantFragment.handleError(error);
    }
}
