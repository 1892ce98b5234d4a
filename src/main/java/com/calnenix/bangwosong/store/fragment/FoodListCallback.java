/*
 * Receives the food-list response for DishMenuFragment. On success it hides loading and, if the
 * fragment's handleListResult returns false and data is present, replaces foodTypes and then calls
 * fillCategories. On failure it hides loading and passes the error to handleError.
 */
package com.calnenix.bangwosong.store.fragment;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.FoodType;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FoodListCallback implements Callback {
    final DishMenuFragment fragment;

    FoodListCallback(DishMenuFragment fragment) {
        this.fragment = fragment;
    }

    public void handleFoods(RequestListResult<FoodType> result, Response response) {
        fragment.hideLoading();
        // fillCategories reads only foodTypes, so that field must be replaced before the call.
        if (!fragment.handleListResult(result) && result.data != null) {
            fragment.foodTypes = result.data;
            fragment.fillCategories();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.hideLoading();
        fragment.handleError(error);
    }

    @Override
    public void success(Object result, Response response) {
        handleFoods((RequestListResult<FoodType>)result, response);
    }
}
