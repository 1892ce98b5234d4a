/*
 * Network interceptor that lets the request go on, then swaps the response body for a
 * ProgressResponseBody around the original, so the listener is told of progress as the body is
 * read.
 */
package com.calnenix.update.api;

import com.calnenix.update.progress.ProgressListener;
import com.calnenix.update.progress.ProgressResponseBody;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class ProgressInterceptor implements Interceptor {

    final ProgressListener listener;

    ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
