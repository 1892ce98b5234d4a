/*
 * Retrofit callback for the image config request that MainStoreActivity.loadImageConfig starts. A
 * transport failure goes to the activity's handleRetrofitError. A response is cast to
 * RequestResult<ImageConfig>, and when checkResult returns true, its message is shown as a toast
 * and the loading indicator is hidden.
 */
package com.calnenix.bangwosong.store.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;
import com.calnenix.bangwosong.model.ImageConfig;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ImageConfigCallback implements Callback {
    final MainStoreActivity activity;

    ImageConfigCallback(MainStoreActivity mainStoreActivity) {
        this.activity = mainStoreActivity;
    }

    public void onImageConfigResult(RequestResult<ImageConfig> result, Response response) {
        if (activity.checkResult(result)) {
            ToastUtils.show(activity, result.message);
            activity.hideLoading();
        } else {
            if (result.data != null) {
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        // The raw Callback delivers Object. The cast checks only the RequestResult type, and the
        // ImageConfig type argument goes unchecked.
        this.onImageConfigResult((RequestResult<ImageConfig>) result, response);
    }
}
