/*
 * Receives the food detail reply started by StoreDishesDetailActivity.loadFoodDetail. It clears
 * the loading indicator in both outcomes, and on a good reply it reveals the content and hands the
 * Food to bindFoodDetail.
 */
package com.calnenix.bangwosong.store.activity.dishes;

import android.view.View;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Food;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FoodDetailCallback implements Callback {
    final StoreDishesDetailActivity activity;

    FoodDetailCallback(StoreDishesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.hideLoading();
        activity.handleRetrofitError(retrofitError);
    }

    @Override
    public void success(Object result, Response response) {
        // The Callback is raw, so the result arrives as Object and is cast to RequestResult<Food>
        // here.
        handleFoodDetail((RequestResult<Food>) result, response);
    }

    public void handleFoodDetail(RequestResult<Food> result, Response response) {
        activity.hideLoading();
        if (!activity.checkResult(result)) {
            // When data is null the views stay as they were, even though checkResult let the reply
            // through.
            if (result.data != null) {
                activity.dataScroll.setVisibility(View.VISIBLE);
                activity.bottomLayout.setVisibility(View.VISIBLE);
                StoreDishesDetailActivity.bindFoodDetail(activity, result.data);
            }
        }
    }
}
