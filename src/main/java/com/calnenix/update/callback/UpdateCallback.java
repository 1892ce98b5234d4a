/*
 * Receives a download's failure, its response, and its byte progress (read, total, done) from
 * UpdateApi through two adapter classes.
 */
package com.calnenix.update.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public interface UpdateCallback {

    void onFailure(Request request, IOException e);
    void onResponse(Response response) throws IOException;
    void onProgress(long read, long total, boolean done);
}
