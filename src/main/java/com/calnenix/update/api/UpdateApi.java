/*
 * Starts asynchronous HTTP GET downloads whose progress and outcome go to one UpdateCallback, via
 * the two adapters and the progress interceptor. It also exposes a shared Gson set up for
 * underscore field names and custom boolean parsing.
 */
package com.calnenix.update.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calnenix.update.callback.UpdateCallback;
import com.calnenix.update.api.adapter.GsonBooleanAdapter;
import com.calnenix.update.progress.ProgressListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class UpdateApi {

    /**
     * Java field downloadUrl maps to JSON key download_url. Both boolean and Boolean go through
     * GsonBooleanAdapter.
     */
    public static Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(boolean.class, new GsonBooleanAdapter())
            .registerTypeAdapter(Boolean.class, new GsonBooleanAdapter())
            .create();

    public static OkHttpClient fetch(String url, UpdateCallback callback) {
        // The same callback is wrapped twice: once for progress, once for completion.
        return fetchWithListener(url, new ProgressListenerAdapter(callback), new CallbackAdapter(callback));
    }

    private static OkHttpClient fetchWithListener(String url, final ProgressListener listener, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        // Added as a network interceptor, so the progress wrapper sees the body as it comes off
        // the network.
        client.networkInterceptors().add(new ProgressInterceptor(listener));
        Request request = new Request.Builder()
                .url(url)
                .build();
        // Returns right after enqueueing; callbacks fire later on OkHttp's threads. A new client
        // is made on each call.
        client.newCall(request).enqueue(callback);
        return client;
    }
}
