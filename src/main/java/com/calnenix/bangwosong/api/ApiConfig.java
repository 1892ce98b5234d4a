/*
 * Central place for backend access. It builds the single Retrofit service, with Gson mapping and
 * an OkHttp client, and attaches the stored session cookie to each request through
 * SessionInterceptor. It also turns image object keys into presigned GET URLs on IMAGE_HOST with a
 * one-hour lifetime. The cookie is sent only after getRestService has been called once with a
 * non-null Context, because that call is what sets appContext.
 */
package com.calnenix.bangwosong.api;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.oss.urlsign.signing.PresignedUrlBuilder;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.util.LogUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.net.URI;
import java.util.Date;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Backend settings: JSON naming, base URL (system property "bws.api.url"), session cookie and the
 * signed image URLs.
 */
public final class ApiConfig {

    /**
     * Read once when the class loads, so setting the property later has no effect.
     */
    public static final String BASE_URL = System.getProperty("bws.api.url", "http://127.0.0.1:8800");
    public static final String IMAGE_HOST = BASE_URL + "/oss";
    public static final String OSS_ACCESS_ID = "stub-access-id";
    public static final String OSS_ACCESS_KEY = "stub-access-key";
    public static final String OSS_BUCKET = "bws-images";
    public static final String COOKIE_NAME = "sid";
    // signed image URLs stay valid for an hour
    private static final long IMAGE_URL_TTL_MILLIS = 3600 * 1000L;

    /**
     * Maps Java camelCase fields to snake_case JSON, so pageSize is read from page_size.
     */
    public static Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private static Context appContext;
    private static ApiService restService;

    private ApiConfig() {
    }

    /**
     * Built once; the application context of the first non-null caller is kept, so later calls
     * may pass null (e.g. a detached fragment's getActivity()).
     */
    public static synchronized ApiService getRestService(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        // Built on the first call under the class lock and reused after that. The Context only
        // matters for the cookie lookup, not for building the service.
        if (restService == null) {
            RestAdapter adapter = new RestAdapter.Builder()
                    .setEndpoint(BASE_URL)
                    .setConverter(new GsonConverter(gson))
                    .setClient(new OkClient(new OkHttpClient()))
                    .setRequestInterceptor(new SessionInterceptor())
                    .build();
            restService = adapter.create(ApiService.class);
        }
        return restService;
    }

    public static String buildUrl(String pathAndQuery) {
        return BASE_URL + pathAndQuery;
    }

    /**
     * Presigned GET URL of an image; the size goes into the key as "@{w}w_{h}h[_{q}q]". Null for
     * a null or empty key or when signing fails.
     */
    public static String getSignedImageUrl(String objectKey, ImageSize size) {
        if (TextUtils.isEmpty(objectKey)) {
            return null;
        }
        try {
            String path = objectKey;
            // Both sides must be positive, otherwise the bare key is used. The int casts drop any
            // fraction: width 200, height 100 and quality 80 give "key@200w_100h_80q", and a
            // quality of 0 leaves off the "_80q" part.
            if (size != null && size.width > 0 && size.height > 0) {
                path = objectKey + "@" + (int) size.width + "w_" + (int) size.height + "h";
                if (size.quality > 0) {
                    path += "_" + (int) size.quality + "q";
                }
            }
            // The expiry is taken from the current clock on every call, so the same key yields a
            // different URL each time.
            Date expires = new Date(System.currentTimeMillis() + IMAGE_URL_TTL_MILLIS);
            return PresignedUrlBuilder.buildGetUrl(OSS_ACCESS_ID, OSS_ACCESS_KEY, expires, OSS_BUCKET,
                    path, URI.create(IMAGE_HOST)).toString();
        } catch (Exception e) {
            // Signing or URL errors are logged and turned into null, so callers must handle a
            // missing URL.
            LogUtils.error("ApiConfig", "getSignedImageUrl", e);
            return null;
        }
    }

    // sends the stored session back as "Cookie: sid=<session>"
    static final class SessionInterceptor implements RequestInterceptor {
        @Override
        public void intercept(RequestFacade request) {
            // Requests made before any non-null Context has reached getRestService go out without
            // a cookie.
            if (appContext == null) {
                return;
            }
            SessionStore store = SessionStore.getInstance(appContext);
            if (store.hasSession()) {
                // An empty stored session counts as none, so no empty cookie is sent.
                request.addHeader("Cookie", COOKIE_NAME + "=" + store.getSession());
            }
        }
    }
}
