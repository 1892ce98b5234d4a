/*
 * Wraps a caller's Retrofit callback for the image-config request so that a complete config is
 * stored through ImageConfigDao before the caller hears of it. Failures and every success outcome
 * are passed on unchanged.
 */
package com.calnenix.bangwosong.model.dao;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.ImageSize;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ImageConfigCallback implements Callback<RequestResult<ImageConfig>> {
    final ImageConfigDao dao;
    final Callback<RequestResult<ImageConfig>> cb;
    ImageConfigCallback(ImageConfigDao dao, Callback<RequestResult<ImageConfig>> cb) {
        this.dao = dao;
        this.cb = cb;
    }
    @Override
    public void success(final RequestResult<ImageConfig> result, final Response response) {
        // A null body skips saving and goes straight to the caller.
        if (result == null) {
            cb.success(result, response);
            return;
        }
        try {
            // A nonzero code saves nothing, but the finally block below still forwards the result.
            if (result.code != 0) {
                return;
            }
            ImageConfig config = result.data;
            // throws on incomplete data, so such a config is not saved
            ImageSize size = config.food.l;
            dao.saveConfig(config);
        } catch (Exception e) {
            LogUtils.error("ImageConfigDao", "login", e);
        } finally {
            // Runs on every non-null path, including a thrown exception, so the caller gets
            // exactly one success call.
            cb.success(result, response);
        }
    }

    @Override
    public void failure(final RetrofitError error) {
        cb.failure(error);
    }

}
