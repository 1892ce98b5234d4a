/*
 * Bridges OkHttp's Callback to UpdateCallback by passing failures and responses through unchanged.
 * UpdateApi pairs it with ProgressListenerAdapter so a single UpdateCallback gets completion and
 * progress.
 */
package com.calnenix.update.api;

import com.calnenix.update.callback.UpdateCallback;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class CallbackAdapter implements Callback {

    final UpdateCallback callback;

    CallbackAdapter(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        callback.onFailure(request, e);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        callback.onResponse(response);
    }
}
