/*
 * Robolectric tests that drive single screens and helpers against the test backend that TestApp
 * sets up before each test. The double back-press exit, the refund detail, the notice web page,
 * the image config download with dish images, the update download's progress callbacks and the
 * location listener are each checked separately. Most tests log in through TestApp first and poll
 * for asynchronous results with TestApp.await rather than sleeping. No state is shared between
 * tests apart from the application instance.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.manager.LocationTracker;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.store.activity.HtmlActivity;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.activity.order.RefundOrderDetailActivity;
import com.calnenix.update.api.UpdateApi;
import com.calnenix.update.callback.UpdateCallback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.telnenor.mobile.csdk.umupdate.response.UpdateResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    /**
     * The Robolectric application, used to build intents, read preferences and find the files
     * directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from TestApp's prepared backend.
        TestApp.start();
    }

    @Test
    public void backTwiceLeavesTheMainScreen() {
        TestApp.login();
        MainStoreActivity main = Robolectric.setupActivity(MainStoreActivity.class);
        // The first back press only shows the exit hint toast and keeps the screen open; a second
        // press finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void refundDetailShowsTheOrdersRefund() {
        TestApp.login();
        // The extras choose what the refund screen loads; the order number expected below ends in
        // 112, matching the int extra.
        Intent intent = new Intent(app, RefundOrderDetailActivity.class).putExtra("type", 2).putExtra("EXTRA_KEY_INT", 112);
        final RefundOrderDetailActivity refund = Robolectric.buildActivity(RefundOrderDetailActivity.class, intent).setup().get();
        // The refund fields are only shown once their data has arrived, so the text checks wait
        // for llData to become visible.
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                return refund.findViewById(R.id.llData).getVisibility() == View.VISIBLE;
            }
        });
        String texts = TestApp.texts(refund.getWindow().getDecorView());
        // The server time is in seconds; the 1000L makes the product a long, since 1716094600 ×
        // 1000 is far above Integer.MAX_VALUE (2147483647) and would overflow as an int. Locale.US
        // keeps the format independent of the machine's locale.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(1716094600 * 1000L));
        for (String s : new String[]{"退款详情", "退款成功", "退款时间：\n" + end, "BW20240519112", "做错了口味", "已退款至原支付账户", "老王面馆", "酸辣粉"}) {
            assertTrue(s + " in\n" + texts, texts.contains(s));
        }
        // A refund record must not show the apply-time or runner fields.
        assertFalse(texts.contains("申请时间") || texts.contains("跑腿员"));
    }

    @Test
    public void noticePageLoadsTheServersNotice() throws IOException {
        String url = ApiConfig.buildUrl("/PushApi/detail?id=1");
        // The title and URL extras are what HtmlActivity displays and loads.
        Intent intent = new Intent(app, HtmlActivity.class).putExtra("EXTRA_KEY_HTML_TITLE", "通知详情").putExtra("EXTRA_KEY_HTML_URL", url);
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        assertTrue(TestApp.texts(html.getWindow().getDecorView()).contains("通知详情"));
        // The WebView shadow only records the loaded URL and renders nothing, so the page content
        // is checked by fetching the same URL directly.
        assertEquals(url, shadowOf((WebView) html.findViewById(R.id.wvWebView)).getLastLoadedUrl());
        // try-with-resources closes the stream even when the assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("端午节配送安排"));
        }
    }

    @Test
    public void mainFetchesImageConfigAndDishImagesLoadFromImageHost() {
        TestApp.login();
        ActivityController<MainStoreActivity> screen = Robolectric.buildActivity(MainStoreActivity.class).setup();
        final MainStoreActivity main = screen.get();
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                // The main screen fetches the image config on its own; once the DAO returns it,
                // the config file must also have been written.
                return ImageConfigDao.getInstance(app).getConfig() != null;
            }
        });
        assertTrue(new File(app.getFilesDir(), "imageConfig.dat").exists());
        main.findViewById(R.id.tvDishes).performClick();
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll advances the main looper by 50 ms so image-load callbacks posted to it
                // can run before the drawable is inspected.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                ImageView image = (ImageView) main.findViewById(R.id.ivAvatar);
                Drawable d = image == null ? null : image.getDrawable();
                // the image host's pictures are 64 px wide; the placeholder is 96
                return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64;
            }
        });
        // the update check and the analytics calls of each screen and tab leave it working
        main.findViewById(R.id.tvRestaurant).performClick();
        // Driving the full lifecycle checks that pausing and tearing down the screen throws
        // nothing.
        screen.pause().stop().destroy();
    }

    @Test
    public void updateDownloadReportsProgressAndDone() throws Exception {
        ImageSize size = ApiConfig.gson.fromJson("{\"width\":200,\"height\":200}", ImageSize.class);
        // The size is parsed with the app's Gson, then turned into a signed URL on the image host.
        final String url = ApiConfig.getSignedImageUrl("food/1.png", size);
        // %40 is the URL-encoded '@', so the size suffix becomes part of the path, and the
        // signature is in the query.
        assertTrue(url, url.startsWith(ApiConfig.IMAGE_HOST + "/food/1.png%40200w_200h?") && url.contains("Signature="));
        final List<long[]> progress = new ArrayList<long[]>();
        // Single-slot arrays let the anonymous callback hand its result back to the test thread.
        final byte[][] body = new byte[1][];
        final CountDownLatch finished = new CountDownLatch(1);
        UpdateApi.fetch(url, new UpdateCallback() {
            public void onFailure(Request request, IOException e) {
                // Failure also counts down the latch, so the wait below ends instead of running
                // into its 10 s timeout.
                finished.countDown();
            }

            public void onResponse(Response response) throws IOException {
                body[0] = response.body().bytes();
                finished.countDown();
            }

            public void onProgress(long read, long total, boolean done) {
                // Each call is stored as {read, total, done as 1 or 0} for the assertions on the
                // first and last entry.
                progress.add(new long[]{read, total, done ? 1 : 0});
            }
        });
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // The first four bytes are the standard PNG signature, which shows that an image body was
        // downloaded.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(body[0], 4));
        long[] last = progress.get(progress.size() - 1);
        // The last report must have read the whole body, know its total length and be flagged
        // done; the first one must not be done.
        assertArrayEquals(new long[]{body[0].length, body[0].length, 1}, last);
        assertEquals(0, progress.get(0)[2]);

        // UpdateApi's Gson accepts the number 1 as true and the quoted string "false" as a
        // Boolean.
        assertTrue(UpdateApi.gson.fromJson("1", boolean.class));
        assertFalse(UpdateApi.gson.fromJson("\"false\"", Boolean.class));
        assertEquals(1, new UpdateResponse(new JSONObject("{\"status\":1}")).status);
    }

    @Test
    public void locationFixIsSavedAndBroadcast() throws Exception {
        // Clearing before init makes sure a fresh tracker is built for this application.
        LocationTracker.clearInstance();
        LocationTracker.init(app);
        // The singleton is private, so reflection reads the static instance field to get the
        // listener.
        Field field = LocationTracker.class.getDeclaredField("instance");
        field.setAccessible(true);
        LocationTracker tracker = (LocationTracker) field.get(null);
        final List<Intent> received = new ArrayList<Intent>();
        // One receiver collects all three actions in arrival order.
        IntentFilter filter = new IntentFilter("LOCATION_CHANGED");
        filter.addAction("CITY_CHANGED");
        filter.addAction("LOCATION_FAIL");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);

        AMapLocation fix = new AMapLocation("lbs"); // as the AMap service hands a fix to its listener
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setCityCode("0571");
        // The listener is called directly; idling the main looper delivers the local broadcasts it
        // posts.
        tracker.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = app.getSharedPreferences("Settings.sp", Context.MODE_PRIVATE);
        assertEquals("30.27", prefs.getString("locationLatitude", null));
        assertEquals("120.15", prefs.getString("locationLongitude", null));
        assertEquals("0571", prefs.getString("city_code", null));
        // A good fix sends two broadcasts: first the LatLng, then the city code.
        assertEquals(2, received.size());
        assertEquals(120.15, ((LatLng) received.get(0).getSerializableExtra("LatLng")).longitude, 0);
        assertEquals("0571", received.get(1).getStringExtra("cityCode"));

        // With a nonzero error code the same fix is treated as a failure and LOCATION_FAIL is the
        // latest broadcast.
        fix.setErrorCode(33);
        tracker.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LOCATION_FAIL", received.get(received.size() - 1).getAction());
    }
}
