/*
 * Drives the dishes tab of MainStoreActivity against the backend that TestApp starts. It checks
 * the menu layout, category sync, dish detail, sold-out toggling and the web detail page. Each
 * test starts logged in with the tab open, waiting until the dish list has laid out rows. left and
 * right hold the category list and the dish list for the tests to inspect.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.store.activity.HtmlActivity;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.activity.dishes.StoreDishesDetailActivity;
import com.calnenix.bangwosong.store.adapter.FoodListAdapter;
import com.calnenix.bangwosong.store.component.DishItemView;
import com.calnenix.bangwosong.util.Md5Encoder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16-19 from the main screen's dishes tab: menu, dish detail, on sale / sold out, picture-and-text page. */
@RunWith(RobolectricTestRunner.class)
public class DishesTest {
    private ActivityController<MainStoreActivity> main;
    private ListView left;
    private ListView right;

    @Before
    public void setUp() {
        TestApp.start();
        TestApp.login();
        main = Robolectric.buildActivity(MainStoreActivity.class).setup();
        main.get().findViewById(R.id.tvDishes).performClick();
        // Waits for more than one laid-out row, so the list shows at least a header and a dish
        // before any test reads it.
        TestApp.await(() -> main.get().findViewById(R.id.plvRight) != null
                && ((ListView) main.get().findViewById(R.id.plvRight)).getChildCount() > 1);
        left = (ListView) main.get().findViewById(R.id.lvLeftMenu);
        right = (ListView) main.get().findViewById(R.id.plvRight);
    }

    @Test
    public void menuShowsCategoriesAndDishesUnderTheirHeaders() {
        // Each view's texts end with a newline, so three categories read as three terminated
        // lines.
        assertEquals("招牌面\n小吃\n饮品\n", TestApp.texts(left));
        String rows = TestApp.texts(right);
        // A header row comes before its dishes; a dish row reads name, monthly sales, price,
        // status, then the stock label and its value.
        assertTrue(rows, rows.startsWith("招牌面\n牛肉面\n月销量56份\n￥12.0\n正常供应\n库存：\n20\n炸酱面\n"));
        // Nine rows in all: three headers and six dishes.
        assertEquals(9, right.getCount());

        // Tapping the second category scrolls the dish list so that its header is the top row, and
        // marks that category.
        left.performItemClick(left.getChildAt(1), 1, 1);
        TestApp.await(() -> true);
        assertEquals(4, right.getFirstVisiblePosition());
        assertEquals("小吃\n", TestApp.texts(right.getChildAt(0)));
        assertEquals(1, marked());
    }

    /** Category i starts after every earlier section's items and header; each row maps back to its section. */
    @Test
    public void categoryPositionsAndSectionsOfRows() {
        // Section 0 has one header and three dishes, so section 1 starts at 4; section 1 has three
        // rows, so section 2 starts at 7.
        int[] starts = {0, 4, 7};
        for (int i = 0; i < starts.length; i++) {
            left.performItemClick(left.getChildAt(i), i, i);
            TestApp.await(() -> true);
            assertEquals(starts[i], right.getSelectedItemPosition());
            assertEquals(i, marked());
        }
        FoodListAdapter adapter = (FoodListAdapter) right.getAdapter();
        // Each position maps to the section whose header is at or before it; for example, row 6 is
        // the last row of section 1.
        int[] sections = {0, 0, 0, 0, 1, 1, 1, 2, 2};
        for (int p = 0; p < sections.length; p++) {
            assertEquals("row " + p, sections[p], adapter.getSectionForPosition(p));
        }
        // Scrolling the list by hand marks the section of its first visible row.
        right.setSelection(0);
        TestApp.await(() -> true);
        // Steps of 20 pixels are small enough that the loop stops with row 4 on top rather than
        // past it, which the assertion below checks.
        while (right.getFirstVisiblePosition() < 4) {
            right.scrollListBy(20);
            TestApp.await(() -> true);
        }
        assertEquals(4, right.getFirstVisiblePosition());
        assertEquals(1, marked());
    }

    @Test
    public void dishDetailShowsTheServersDish() {
        // 牛肉面 is on sale and has free and paid garnishes, a picture and a picture-and-text page.
        StoreDishesDetailActivity detail = openDish("牛肉面");
        String texts = TestApp.texts(detail.getWindow().getDecorView());
        for (String t : new String[]{"详情", "牛肉面", "￥12.0", "大块牛肉，现熬骨汤。", "免费配菜\n葱花\n香菜\n",
                "收费配菜\n加蛋 ￥2.0\n加肉 ￥5.0\n", "库存：\n20\n", "图文详情"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        // The on-sale mark is shown and the sold-out mark hidden, matching the dish's normal
        // status.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivNormal).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ivSoldOut).getVisibility());
        // The picture is the server's 64x64 image for food/1.png, not the placeholder.
        final ImageView image = (ImageView) detail.findViewById(R.id.ivTitle);
        TestApp.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // Picasso batches its answers by the clock
            return image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64;
        });
    }

    @Test
    public void markingSoldOutChangesTheServerAndTheMenu() {
        final StoreDishesDetailActivity detail = openDish("炸酱面");
        assertEquals(View.GONE, detail.findViewById(R.id.llDetail).getVisibility()); // no picture-and-text page
        // The toast count is taken before the taps, so the check below proves exactly one toast
        // appeared and the on-sale tap sent nothing.
        final int toasts = ShadowToast.shownToastCount();
        detail.findViewById(R.id.relNormal).performClick(); // already on sale: nothing is sent
        detail.findViewById(R.id.rlSoldOut).performClick();
        // Waits for the toast and for the loading overlay to drop, which means the sold-out
        // request has finished.
        TestApp.await(() -> ShadowToast.shownToastCount() > toasts && !loading(detail));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivSoldOut).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ivNormal).getVisibility());
        // Tapping sold out again while the dish is already sold out raises no loading overlay, so
        // no request goes out.
        detail.findViewById(R.id.rlSoldOut).performClick();
        assertFalse(loading(detail));

        detail.finish();
        // Back on the resumed main screen, the menu must show the new status fetched from the
        // server.
        main.resume().postResume();
        TestApp.await(() -> TestApp.texts(row("炸酱面")).contains("暂时缺货"));
    }

    @Test
    public void pictureAndTextPageLoadsTheDishPage() throws Exception {
        String androidId = "9774d56d682e549c"; // a phone has one; the page URL carries it encoded
        // A fixed id is stored as the device's ANDROID_ID before the detail opens, so the page URL
        // is built from it.
        Settings.Secure.putString(main.get().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        StoreDishesDetailActivity detail = openDish("牛肉面");
        detail.findViewById(R.id.llDetail).performClick();
        HtmlActivity html = (HtmlActivity) TestApp.next(detail);
        assertTrue(TestApp.texts(html.getWindow().getDecorView()).contains("图文详情"));
        String url = shadowOf((WebView) html.findViewById(R.id.wvWebView)).getLastLoadedUrl();
        // The URL points at the page for food_id 1; the version_code value is not checked.
        assertTrue(url, url.startsWith(ApiConfig.buildUrl("/NewStoreApi/foodImageText?food_id=1&version_code=")));
        assertTrue(url, url.endsWith("&device_token=" + Md5Encoder.encode(androidId)));
        // Fetches the URL over real HTTP from the backend, showing that the server serves this
        // dish's page.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<h1>牛肉面</h1>") && page.contains("大块牛肉，现熬骨汤。"));
        }
    }

    /** Taps the dish's row, as the main screen goes to the background, and waits for its detail. */
    private StoreDishesDetailActivity openDish(String name) {
        // The row must be laid out on screen, because row() looks only at the list's current
        // children.
        DishItemView item = row(name);
        main.pause();
        item.performClick();
        // next() returns the activity that the tap started; the detail counts as loaded once its
        // content shows and the overlay is gone.
        final StoreDishesDetailActivity detail = (StoreDishesDetailActivity) TestApp.next(main.get());
        TestApp.await(() -> detail.findViewById(R.id.svData).getVisibility() == View.VISIBLE && !loading(detail));
        return detail;
    }

    private DishItemView row(String name) {
        for (int i = 0; i < right.getChildCount(); i++) {
            View child = right.getChildAt(i);
            // Matching the name plus a newline compares the whole first line, so a name that is a
            // prefix of another dish's name still finds its own row.
            if (child instanceof DishItemView && TestApp.texts(child).startsWith(name + "\n")) {
                return (DishItemView) child;
            }
        }
        throw new AssertionError(name + " not in " + TestApp.texts(right));
    }

    /**
     * True while the screen's loading overlay is showing, that is, while a request is pending.
     */
    private static boolean loading(Activity activity) {
        return activity.findViewById(ViewIds.rlLoading).getVisibility() == View.VISIBLE;
    }

    /** The left entry drawn as the marked one (blue text), or -1. */
    private int marked() {
        int blue = main.get().getResources().getColor(R.color.blue);
        int found = -1;
        for (int i = 0; i < left.getChildCount(); i++) {
            // The text colour is compared exactly, and the assertion fails if more than one entry
            // is blue.
            if (((TextView) left.getChildAt(i)).getCurrentTextColor() == blue) {
                assertEquals("two marked", -1, found);
                found = i;
            }
        }
        return found;
    }
}
