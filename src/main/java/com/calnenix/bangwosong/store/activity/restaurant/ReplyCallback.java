/*
 * Handles the server's answer to a comment reply sent from EvaluateActivity. Both paths hide the
 * loading overlay. An accepted result shows a success toast, empties the input box and reloads the
 * list, while network errors go to handleRetrofitError. The body is treated as a RequestListResult
 * and checked with checkListResult.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReplyCallback implements Callback {
    final EvaluateActivity activity;

    ReplyCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestListResult<?> requestResult, Response response) {
        activity.hideLoading();
        if (!activity.checkListResult(requestResult)) {
            ToastUtils.show(activity, "回复成功");
            activity.softInputView.clearInput();
            // Reloads from page 1, as the pull-down does, so the new reply shows up.
            activity.loadComments(1);
        }
    }



    @SuppressWarnings("unchecked")
    @Override
    public void success(Object requestResult, Response response) {
        // An untyped Object comes in, so a body of another type would throw ClassCastException
        // here.
        handleResult((RequestListResult) requestResult, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }
}
