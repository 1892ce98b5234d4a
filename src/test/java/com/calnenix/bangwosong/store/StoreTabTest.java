/*
 * Exercises the main screen's store tab and the screens it opens, against the replacement
 * backend's seed store. setUp logs in, opens the main screen, selects the store tab and waits for
 * the store name. Tests then click, wait through TestApp.await and read texts, finding views by id
 * or by exact text with find(). pull() fakes finger drags on the pull-to-refresh lists for paging,
 * and TestApp.stopBackend() makes later calls fail as with no network. The tall 360 by 1600 dp
 * screen lets ListView lay out more rows, since find() only sees rows that have views.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.activity.LoginActivity;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.activity.SplashActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 20-27: the main screen's store tab after a log-in, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StoreTabTest {
    /**
     * Built fresh in each setUp and used by the helpers that click its entries and start the
     * screens they ask for.
     */
    private MainStoreActivity main;

    @Before
    public void setUp() {
        TestApp.start();
        TestApp.login();
        main = Robolectric.buildActivity(MainStoreActivity.class).setup().get();
        main.findViewById(R.id.tvRestaurant).performClick();
        // The store is loaded by a request, so the name is awaited rather than read at once.
        awaitText(main, R.id.tvName, "老王面馆");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitText(Activity activity, int id, String text) {
        // The null check covers screens whose view is not yet in place while waiting.
        TestApp.await(() -> activity.findViewById(id) != null && text.equals(text(activity, id)));
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private View storeTab() {
        // The store tab's fragment is found by its tag, and its view is the root for checks that
        // must not match views in other tabs.
        return main.getSupportFragmentManager().findFragmentByTag("RESTAURANT").getView();
    }

    /** Runs the main looper for half a second, long enough for an answer had a request been sent. */
    private static void pause() {
        // Uses wall-clock time because the backend answers on real threads. await idles the looper
        // meanwhile, so an answer that did arrive would be shown.
        long end = System.currentTimeMillis() + 500;
        TestApp.await(() -> System.currentTimeMillis() > end);
    }

    /** Clicks a view of a screen and waits until its loading overlay is gone. */
    private static void clickAndWait(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // If the click never shows the overlay, this returns at once.
        TestApp.await(() -> !shown(activity.getWindow().getDecorView(), ViewIds.rlLoading));
    }

    /** Clicks an entry of the store tab and starts the screen it asks for. */
    private Activity open(int id) {
        main.findViewById(id).performClick();
        // The click only asks for the screen; next() builds and resumes it.
        return TestApp.next(main);
    }

    /** Selects the orders tab and the store tab again, which reloads the store. */
    private void reselectStoreTab() {
        main.findViewById(R.id.tvOrder).performClick();
        main.findViewById(R.id.tvRestaurant).performClick();
    }

    /** The first view under root showing exactly this text, or null. */
    private static TextView find(View root, String text) {
        // Searches depth first in child order and ignores visibility, so hidden views can match
        // too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at x = 10, with the same down time and event time, dispatched
        // straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    /** A finger pulls the list up from its end, or down from its top, until it asks for a load. */
    private static void pull(ViewGroup list, boolean up) {
        // Before a pull down the list is scrolled back to its first row so that the drag begins at
        // the top. The short idle lets the scroll settle.
        if (!up) {
            ((PullToRefreshListView) list).getRefreshableView().setSelection(0);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Starts 10 pixels inside the edge the finger leaves from. Twenty moves of 20 pixels then
        // travel 400 pixels, e.g. from 990 to 590 when pulling up a list 1000 pixels high.
        float y = up ? list.getHeight() - 10 : 10;
        touch(list, MotionEvent.ACTION_DOWN, y);
        for (int i = 0; i < 20; i++) {
            touch(list, MotionEvent.ACTION_MOVE, y += up ? -20 : 20);
        }
        touch(list, MotionEvent.ACTION_UP, y);
        // A second of looper time lets the release finish and the load request start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void dashboardShowsTheStoreAndReloadsOnEachSelection() {
        assertEquals("月销量 128 份", text(main, R.id.tvMonthSales));
        assertEquals("4.2分", text(main, R.id.tvSpeed));
        assertEquals("4.8分", text(main, R.id.tvPolite));
        assertEquals("08:00-22:00", text(main, R.id.tvOpenTime));
        assertTrue(TestApp.texts(storeTab()).contains("满30减5"));
        assertTrue(shown(storeTab(), R.id.ivNormal));
        assertFalse(shown(storeTab(), R.id.ivRest));
        // The review mark is hidden right after setUp. The stored refresh time set below makes it
        // appear on the next selection.
        assertFalse(shown(storeTab(), R.id.tvEvaluation));
        // Reviews last read before the newest comment: the mark shows on the next selection.
        AppPreferences.saveStoreRefreshTime(1715950000L);
        reselectStoreTab();
        TestApp.await(() -> shown(storeTab(), R.id.tvEvaluation));
    }

    @Test
    public void openAndRestingSwitchTheServerStateAndTheMark() {
        // Resting is sent to the server, and the mark changes only after the answer, hence the
        // wait.
        main.findViewById(R.id.rlRest).performClick();
        TestApp.await(() -> shown(storeTab(), R.id.ivRest));
        assertEquals("设置商家营业状态成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(storeTab(), R.id.ivNormal));
        reselectStoreTab();
        // After the reload, the stored store's openStatus is 0, the resting state read back from
        // the server.
        TestApp.await(() -> StoreDao.getInstance(main).getStore().openStatus == 0);
        assertTrue(shown(storeTab(), R.id.ivRest));
        // The current state again sends nothing (no loading); the other one does.
        main.findViewById(R.id.rlRest).performClick();
        // Checked right after the click with no idle: a request would already have shown the
        // fragment's loading view.
        assertFalse(shown(storeTab(), ViewIds.rlFragmentLoading));
        main.findViewById(R.id.rlNormal).performClick();
        assertTrue(shown(storeTab(), ViewIds.rlFragmentLoading));
        TestApp.await(() -> shown(storeTab(), R.id.ivNormal));
    }

    @Test
    public void businessHoursAreSavedOrSetToAllDay() {
        Activity hours = open(R.id.llShopHours);
        View start = hours.findViewById(R.id.wspStartTime);
        // Touching the start wheel at its bottom edge steps it forward one hour, here from 8:00 to
        // 9:00.
        touch(start, MotionEvent.ACTION_DOWN, start.getHeight());
        touch(start, MotionEvent.ACTION_UP, start.getHeight());
        assertEquals("9:00 - 22:00", text(hours, R.id.tvTime));
        hours.findViewById(ViewIds.relHeaderRight).performClick();
        TestApp.await(hours::isFinishing);
        assertEquals("设置营业时间成功", ShadowToast.getTextOfLatestToast());
        reselectStoreTab();
        // The server's text is zero-padded, 09:00, unlike the picker's 9:00.
        awaitText(main, R.id.tvOpenTime, "09:00-22:00");

        Activity allDay = open(R.id.llShopHours);
        // The all-day check box replaces the time range in the label.
        allDay.findViewById(R.id.cbCheckBox).performClick();
        assertEquals("24小时营业", text(allDay, R.id.tvTime));
        allDay.findViewById(ViewIds.relHeaderRight).performClick();
        TestApp.await(allDay::isFinishing);
        reselectStoreTab();
        awaitText(main, R.id.tvOpenTime, "24小时营业");
    }

    @Test
    public void equalHoursAreRefused() {
        Activity hours = open(R.id.llShopHours);
        View end = hours.findViewById(R.id.wspEndTime);
        // Each touch at the wheel's top edge steps the end back one hour. The loop runs for hours
        // 22 down to 9, that is 14 times, taking 22:00 to 8:00, the same as the start.
        for (int hour = 22; hour > 8; hour--) {
            touch(end, MotionEvent.ACTION_DOWN, 0);
            touch(end, MotionEvent.ACTION_UP, 0);
        }
        assertEquals("8:00 - 8:00", text(hours, R.id.tvTime));
        hours.findViewById(ViewIds.relHeaderRight).performClick();
        // The refusal is local: the pause gives any request time to be answered, and the screen
        // must still be open.
        pause();
        assertEquals("亲，开始时间和结束时间不能一样哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(hours.isFinishing());
    }

    @Test
    public void earningsShowTotalsAndRowsPagedByPullUp() {
        FragmentActivity earning = (FragmentActivity) open(R.id.llEarning);
        // Tags follow FragmentPagerAdapter's form android:switcher:<pager id>:<position>; position
        // 0 is the first page and 1 the second.
        String pager = "android:switcher:" + ViewIds.fixedViewPager + ":";
        View unsettled = earning.getSupportFragmentManager().findFragmentByTag(pager + 0).getView();
        TestApp.await(() -> find(unsettled, "￥732.3") != null);
        assertTrue(find(unsettled, "待结算收益") != null && find(unsettled, "2024-5-20") != null);
        earning.findViewById(ViewIds.tvCalculated).performClick();
        View settled = earning.getSupportFragmentManager().findFragmentByTag(pager + 1).getView();
        TestApp.await(() -> find(settled, "￥1842.5") != null);
        assertTrue(find(settled, "已结算收益") != null && find(settled, "2024-4-2") != null);
        // The row dated 2024-3-28 is on the next page, which only a pull up loads.
        assertNull(find(settled, "2024-3-28"));
        pull((ViewGroup) settled.findViewById(ViewIds.lvIncome), true);
        TestApp.await(() -> find(settled, "2024-3-28") != null);
        // With no network a pull-down ends, and the rows stay.
        PullToRefreshListView list = (PullToRefreshListView) settled.findViewById(ViewIds.lvIncome);
        // With the backend stopped the pull-down request fails. The test waits for the refresh to
        // end, then checks the failure toast and that the loaded rows are kept.
        TestApp.stopBackend();
        pull(list, false);
        TestApp.await(() -> !list.isRefreshing());
        assertEquals(earning.getString(R.string.failed_to_load_data), ShadowToast.getTextOfLatestToast());
        assertTrue(find(settled, "2024-3-28") != null);
    }

    @Test
    public void dailyTurnoverShowsThePickedDay() {
        Activity daily = open(R.id.llDaily);
        View picker = daily.findViewById(ViewIds.viewPicker);
        // Each click on "<" shows the previous month.
        while (find(picker, "2024-5") == null) {
            find(picker, "<").performClick();
        }
        // No income figure shows until a day is picked.
        assertEquals("", text(daily, ViewIds.tvIncome));
        find(picker, "20").performClick();
        awaitText(daily, ViewIds.tvIncome, "￥150.8");
        assertEquals("共完成8个订单", text(daily, ViewIds.tvOrderNum));
    }

    @Test
    public void monthlyTurnoverShowsTheCurrentMonthAtOnceThenThePickedOne() {
        Activity month = open(R.id.llMonth);
        // Store figures (the runner call is refused by this server): the current month has none.
        awaitText(month, ViewIds.tvIncome, "￥0.0");
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(month, ViewIds.tvYear));
        // Steps back one year per click, waiting for each load, until 2024 shows.
        while (!"2024".equals(text(month, ViewIds.tvYear))) {
            clickAndWait(month, ViewIds.tvYearToBefore);
        }
        clickAndWait(month, ViewIds.tvMay);
        assertEquals("￥1376.5", text(month, ViewIds.tvIncome));
        assertEquals("共完成75个订单", text(month, ViewIds.tvOrderNum));
        // a month's figures are that month's only
        clickAndWait(month, ViewIds.tvApril);
        assertEquals("￥877.8", text(month, ViewIds.tvIncome));
        assertEquals("共完成48个订单", text(month, ViewIds.tvOrderNum));
        // From 2024 the next year is 2025, for which the backend returns no figures.
        clickAndWait(month, ViewIds.tvYearToNext);
        assertEquals("￥0.0", text(month, ViewIds.tvIncome));
        assertEquals("2025", text(month, ViewIds.tvYear));
    }

    @Test
    public void reviewsArePagedByPullUp() {
        Activity reviews = open(R.id.llEvaluation);
        View list = reviews.findViewById(R.id.lvCommentList);
        TestApp.await(() -> find(list, "面很劲道，汤也好喝") != null);
        // The reviewer's phone shows masked, and the store's reply carries its prefix.
        assertTrue(find(list, "137****0001") != null && find(list, "回复：谢谢支持，欢迎再来！") != null);
        assertNull(find(list, "一般般"));
        pull((ViewGroup) list, true);
        TestApp.await(() -> find(list, "一般般") != null);
        // With no network a pull-down ends, and the rows stay.
        TestApp.stopBackend();
        pull((ViewGroup) list, false);
        TestApp.await(() -> !((PullToRefreshListView) list).isRefreshing());
        assertEquals("请求数据失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(find(list, "一般般") != null);
    }

    /** Opens the reply box of the row showing the given review text. */
    private static void reply(Activity reviews, String review) {
        View list = reviews.findViewById(R.id.lvCommentList);
        TestApp.await(() -> find(list, review) != null);
        View row = find(list, review);
        // Climbs from the matched text to the first ancestor that holds a reply button, which is
        // that review's row.
        while (row.findViewById(R.id.tvReplay) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tvReplay).performClick();
        // The reply click must show the input area.
        assertTrue(shown(reviews.getWindow().getDecorView(), R.id.viewSoftInput));
    }

    @Test
    public void aSentReplyIsStoredAndShownAfterTheReloadFromPage1() {
        Activity reviews = open(R.id.llEvaluation);
        View list = reviews.findViewById(R.id.lvCommentList);
        TestApp.await(() -> find(list, "送得有点慢") != null);
        // Page 2 is loaded first so that the count below can show the list was reloaded from page
        // 1 after the reply.
        pull((ViewGroup) list, true);
        TestApp.await(() -> find(list, "一般般") != null);
        reply(reviews, "送得有点慢");
        ((EditText) reviews.findViewById(R.id.edtContent)).setText("下次一定快点");
        reviews.findViewById(R.id.tvSend).performClick();
        TestApp.await(() -> find(list, "回复：下次一定快点") != null);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        ListView rows = ((PullToRefreshListView) list).getRefreshableView();
        // getWrappedAdapter leaves out the header and footer views that ListView adds. Five rows
        // means the list holds page 1 again, not the rows of both pages.
        assertEquals(5, ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount());
        // The input is cleared after a successful send.
        assertEquals("", text(reviews, R.id.edtContent));
    }

    @Test
    public void anEmptyReplySendsNothing() {
        Activity reviews = open(R.id.llEvaluation);
        reply(reviews, "送得有点慢");
        ((EditText) reviews.findViewById(R.id.edtContent)).setText("   ");
        // Toasts from setUp and from opening the screen are forgotten, so the count below sees
        // only the send's.
        ShadowToast.reset();
        reviews.findViewById(R.id.tvSend).performClick();
        pause();
        // The server would refuse it with its own message; only the screen's toast shows.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsToLoginAndTheNextLaunchToo() {
        // The header's right button on the main screen opens the log-out dialog.
        main.findViewById(ViewIds.relHeaderRight).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class, TestApp.next(main).getClass());
        assertTrue(main.isFinishing());
        assertNull(StoreDao.getInstance(main).getStore());
        // Both the stored store and the session are gone after logging out.
        assertFalse(SessionStore.getInstance(main).hasSession());
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash waits before moving on. 1500 ms of looper time lets it decide, and with no
        // session it goes to login.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class, TestApp.next(splash).getClass());
    }
}
