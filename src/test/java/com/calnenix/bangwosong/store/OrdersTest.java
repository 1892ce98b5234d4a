/*
 * Drives the orders tab of the main screen through its four pages (pending, production,
 * delivering, finished) with simulated touches, clicks, dialogs, toasts and started activities. It
 * checks paging, accept and refuse from the list and the detail, pickup-code entry by keypad and
 * scanner, phone calls, the new-order push dot and state kept across recreation. Every test starts
 * logged in with page 1 of the pending tab loaded. The helpers find the tab fragment by tag, find
 * each page by its index argument and read rows through the list's wrapped adapter. Server state
 * changes within a test carry over from one step to the next, so the order of steps matters.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.component.OrderDetailFooterView;
import com.calnenix.bangwosong.component.OrderItemView;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.activity.order.CodeReaderActivity;
import com.calnenix.bangwosong.store.activity.order.ConfirmOrderCodeActivity;
import com.calnenix.bangwosong.store.activity.order.StoreOrderDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The orders tab (jobs 8-15) from the main screen after a log-in, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Order ids of the pending tab's first page, in list order.
     */
    private static final String PAGE_1 = "107,106,105,104,103";
    /**
     * Both pages loaded; 101 appears twice because an order with two items takes one row per item.
     */
    private static final String PAGES = PAGE_1 + ",102,101,101";
    private ActivityController<MainStoreActivity> controller;
    private MainStoreActivity main;
    /**
     * The orders fragment, tagged "ORDER"; tab() and page() look up views and child pages through
     * it.
     */
    private Fragment tabs;

    @Before
    public void setUp() {
        TestApp.start();
        TestApp.login();
        controller = Robolectric.buildActivity(MainStoreActivity.class).setup();
        main = controller.get();
        // The fragment has to be looked up again whenever the activity is recreated.
        tabs = main.getSupportFragmentManager().findFragmentByTag("ORDER");
        // Every test starts once page 1 of the pending tab is loaded.
        waitIds(0, PAGE_1);
    }

    @After
    public void tearDown() {
        // Tears the screen down so the next test builds a new one.
        controller.pause().stop().destroy();
    }

    @Test
    public void browseTabsPagesAndEmptyTab() {
        assertTrue(tab(R.id.tvWaitProduct).isSelected());
        // Another device moves both cooking orders on; the production tab reloads when shown.
        confirmOnServer(108, "520108");
        // Both cooking orders are confirmed through the API, not the UI, so the production tab
        // only shows the change when it reloads.
        confirmOnServer(109, "520109");
        tab(R.id.tvProduction).performClick();
        // An empty string means no rows, which the empty-state image must then cover.
        waitIds(1, "");
        assertEquals(1, ((ViewPager) tab(R.id.fragment_mViewPager)).getCurrentItem());
        assertTrue(tab(R.id.tvProduction).isSelected());
        assertEquals(View.VISIBLE, page(1).getView().findViewById(R.id.ivNoData).getVisibility());
        ((ViewPager) tab(R.id.fragment_mViewPager)).setCurrentItem(2);
        // Swiping the pager also moves the tab selection; the two orders confirmed above now head
        // the delivering list.
        waitIds(2, "109,108,110");
        assertTrue(tab(R.id.tvDeliverying).isSelected());
        assertTrue(TestApp.texts(row(2, "110", 0)).contains("配送中"));

        tab(R.id.tvWaitProduct).performClick();
        waitIds(0, PAGE_1);
        // Pending rows offer the refuse and accept buttons and hide the status icon.
        assertTrue(TestApp.texts(row(0, "107", 0)).contains("拒单\n接单"));
        assertEquals(View.INVISIBLE, row(0, "107", 0).findViewById(R.id.ivStatus).getVisibility());
        // Pulling up loads page 2, which is appended to page 1.
        pull(0, false);
        waitIds(0, PAGES);
        View first = row(0, "101", 0);
        View second = row(0, "101", 1);
        // For the two rows of order 101, only the first shows the order header and only the last
        // shows the action bar.
        assertEquals(View.VISIBLE, first.findViewById(R.id.llHeader).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.llBottom).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.llHeader).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.llBottom).getVisibility());
        assertTrue(TestApp.texts(first).contains("牛肉面\nx2\n￥24.0\n备注：\n不要辣"));
        // Pulling down reloads from page 1 and drops page 2.
        pull(0, true);
        waitIds(0, PAGE_1);
    }

    @Test
    public void acceptAndRefuseFromTheListRemoveEveryRowOfTheOrder() {
        pull(0, false);
        waitIds(0, PAGES);
        // The buttons are on the order's last row, item 1; accepting removes both rows of 101.
        click(row(0, "101", 1), "接单");
        confirm(R.string.receive_order_hint);
        waitIds(0, PAGE_1 + ",102");
        click(row(0, "107", 0), "拒单");
        confirm(R.string.refuse_order_hint);
        waitIds(0, "106,105,104,103,102");
        // The server moved 101 on and dropped 107.
        tab(R.id.tvProduction).performClick();
        // After the accept, the production tab holds 101's two rows ahead of the two orders
        // already there.
        waitIds(1, "101,101,109,108");
        tab(R.id.tvWaitProduct).performClick();
        waitIds(0, "106,105,104,103,102");
    }

    @Test
    public void detailShowsTheOrderAndItsBarByStatus() {
        pull(0, false);
        StoreOrderDetailActivity detail = openDetail(0, "101");
        String texts = TestApp.texts(detail.getWindow().getDecorView());
        // The footer is only laid out once scrolled into view, so its text is gathered in a second
        // pass and added to the first.
        footer(detail);
        texts += TestApp.texts(detail.getWindow().getDecorView());
        for (String part : new String[]{"订单详情", "待接单", "BW20240520101", "￥26.0\n(不含配送费)",
                "牛肉面\nx2\n￥12.0\n免费配菜：\n葱花,香菜", "卤蛋\nx1\n￥2.0", "陈先生\n13700000001\n3幢201\n备注：\n不要辣", "拒单\n接单"}) {
            assertTrue(part + " in " + texts, texts.contains(part));
        }
        // Pending orders show neither the pickup-code button nor runner details.
        assertEquals(View.GONE, detail.findViewById(R.id.tvShowNumber).getVisibility());
        assertEquals(View.GONE, detail.findViewById(ViewIds.viewRunnerDetail).getVisibility());
        TextView item = (TextView) find(detail.getWindow().getDecorView(), OrderItemView.class).findViewById(ViewIds.tvName);
        // Index 2 of the compound drawables is the right-hand one, which this item's name leaves
        // empty.
        assertNull(item.getCompoundDrawables()[2]);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Leaving the detail leaves both loaded pages in place.
        waitIds(0, PAGES);

        tab(R.id.tvProduction).performClick();
        detail = openDetail(1, "108");
        texts = TestApp.texts(detail.getWindow().getDecorView());
        // In production the runner's name, distance and phone are shown on consecutive lines.
        assertTrue(texts, texts.contains("制作中") && texts.contains("小李\n1.2km\n13900000011"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvShowNumber).getVisibility());
        // Production and delivering orders show no accept/refuse bar.
        assertEquals(View.GONE, detail.findViewById(R.id.layoutBottom).getVisibility());

        tab(R.id.tvDeliverying).performClick();
        detail = openDetail(2, "110");
        assertTrue(TestApp.texts(detail.getWindow().getDecorView()).contains("配送中"));
        assertEquals(View.GONE, detail.findViewById(R.id.rlBottom).getVisibility());

        // The dish of 111's second item is no longer on the menu.
        tab(R.id.tvFinish).performClick();
        detail = openDetail(3, "111");
        footer(detail);
        texts = TestApp.texts(detail.getWindow().getDecorView());
        // The missing dish's item shows a quantity with no name between it and the customer.
        assertTrue(texts, texts.contains("牛肉面\nx1\n￥12.0\nx1\n刘女士"));
        // The list row for that item starts straight with quantity and a price of 0.0.
        assertTrue(TestApp.texts(row(3, "111", 1)).startsWith("x1\n￥0.0\n"));
    }

    @Test
    public void acceptAndRefuseFromTheDetail() {
        StoreOrderDetailActivity detail = openDetail(0, "107");
        // Accepting on the detail updates the screen in place; it stays open until the header's
        // back button.
        detail.findViewById(R.id.tvGetOrder).performClick();
        TestApp.await(() -> TestApp.texts(detail.getWindow().getDecorView()).contains("制作中"));
        assertEquals(View.GONE, detail.findViewById(R.id.layoutBottom).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvShowNumber).getVisibility());
        detail.findViewById(ViewIds.relHeaderLeft).performClick();
        assertTrue(detail.isFinishing());
        // Once the detail closes, the list no longer offers 107.
        waitIds(0, "106,105,104,103");

        StoreOrderDetailActivity second = openDetail(0, "106");
        // Refusing from the detail closes the screen at once.
        second.findViewById(R.id.tvNotGetOrder).performClick();
        waitIds(0, "105,104,103");
        assertTrue(second.isFinishing());
        tab(R.id.tvProduction).performClick();
        // 107 now heads the production tab, ahead of 109 and 108.
        waitIds(1, "107,109,108");
        // The row that showed 109's runner now shows 107, which has none.
        assertEquals("", ((TextView) row(1, "107", 0).findViewById(R.id.tvStoreSauceMan)).getText().toString());

        // Going on to the code screen also tells the list.
        tab(R.id.tvWaitProduct).performClick();
        StoreOrderDetailActivity third = openDetail(0, "105");
        third.findViewById(R.id.tvGetOrder).performClick();
        TestApp.await(() -> third.findViewById(R.id.tvShowNumber).getVisibility() == View.VISIBLE);
        // Opening the code screen must also make the pending list reload, as the ids below show.
        third.findViewById(R.id.tvShowNumber).performClick();
        assertEquals(ConfirmOrderCodeActivity.class, TestApp.next(third).getClass());
        waitIds(0, "104,103,102,101,101");
    }

    @Test
    public void pickupCodeOnTheKeypad() {
        ConfirmOrderCodeActivity confirm = openPickupCode("108");
        assertTrue(TestApp.texts(confirm.getWindow().getDecorView()).contains("取货码"));
        type(confirm, "111111");
        // A wrong six-digit code shows a toast and keeps the screen open.
        awaitToast("取货码错误");
        assertFalse(confirm.isFinishing());
        for (int i = 0; i < 6; i++) {
            // Six deletes clear all six boxes.
            confirm.findViewById(R.id.btnDelete).performClick();
        }
        assertEquals("", ((TextView) confirm.findViewById(R.id.code1)).getText().toString());
        type(confirm, "52010");
        // Completing with five digits does not submit; the sixth digit then fills the code and
        // sends it.
        confirm.findViewById(R.id.btnComplete).performClick();
        type(confirm, "8");
        awaitToast("确认取餐码成功");
        assertTrue(confirm.isFinishing());
        // A confirmed order leaves production and moves to delivering.
        waitIds(1, "109");
        tab(R.id.tvDeliverying).performClick();
        waitIds(2, "108,110");
    }

    @Test
    public void scannedCodeFillsTheBoxesAndSubmits() {
        ConfirmOrderCodeActivity confirm = openPickupCode("109");
        scan(confirm, "52010");
        // A scan shorter than six characters fills nothing.
        assertEquals("", ((TextView) confirm.findViewById(R.id.code1)).getText().toString());
        scan(confirm, "520109XYZ");
        // A longer scan fills the six boxes from its first six characters ("520109"), so box 6
        // gets the 9, and the code is submitted.
        assertEquals("9", ((TextView) confirm.findViewById(R.id.code6)).getText().toString());
        awaitToast("确认取餐码成功");
        assertTrue(confirm.isFinishing());
        waitIds(1, "108");
    }

    @Test
    public void callTheCustomerOrTheRunner() {
        tab(R.id.tvProduction).performClick();
        StoreOrderDetailActivity detail = openDetail(1, "108");
        detail.findViewById(ViewIds.viewRunnerDetail).findViewById(ViewIds.ivPhone).performClick();
        // The runner's phone and the customer's phone in the footer each start an ACTION_CALL
        // intent.
        assertCall(detail, "tel:13900000011");
        footer(detail).findViewById(ViewIds.ivPhone).performClick();
        assertCall(detail, "tel:13700000008");

        tab(R.id.tvDeliverying).performClick();
        detail = openDetail(2, "110");
        detail.findViewById(ViewIds.viewRunnerDetail).findViewById(ViewIds.ivPhone).performClick();
        // Without numbers, each icon only shows a toast and no call is started.
        assertEquals("还木有电话", ShadowToast.getTextOfLatestToast());
        footer(detail).findViewById(ViewIds.ivPhone).performClick();
        assertEquals("电话号码为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void newOrderPushSetsTheDotAndPullingDownClearsIt() {
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "您有新订单");
        // The push extra carries a pending order status of 0, which sets the new-order dots on the
        // main screen and the pending tab and the stored flag.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"108\",\"order_status\":0}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        TestApp.await(() -> main.findViewById(R.id.vOrderPoint).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab(R.id.vWaitProductPoint).getVisibility());
        assertTrue(StoreDao.getInstance(main).isWaitGetOrder());
        // A pull-down refresh of the pending tab clears both dots and the flag.
        pull(0, true);
        assertEquals(View.GONE, main.findViewById(R.id.vOrderPoint).getVisibility());
        assertEquals(View.GONE, tab(R.id.vWaitProductPoint).getVisibility());
        assertFalse(StoreDao.getInstance(main).isWaitGetOrder());
    }

    @Test
    public void pagingStopsAtTheLastPageRestartsOnReturnAndAStaleOrderIsRefusedWithTheReason() {
        // The list first allows both pull directions; once the last page is loaded only
        // pull-from-start remains.
        assertEquals(PullToRefreshBase.Mode.BOTH, list(0).getMode());
        pull(0, false);
        waitIds(0, PAGES);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list(0).getMode());
        pull(0, false);
        // Pulling up at the last page starts no load and changes no rows.
        assertFalse(list(0).isRefreshing());
        assertEquals(PAGES, ids(0));
        // Coming back to the tab starts again from page 1.
        tab(R.id.tvProduction).performClick();
        // Leaving the tab and coming back reloads it from page 1.
        tab(R.id.tvWaitProduct).performClick();
        waitIds(0, PAGE_1);

        // The detail screen accepts 103 while the list behind it still offers it.
        StoreOrderDetailActivity detail = openDetail(0, "103");
        detail.findViewById(R.id.tvGetOrder).performClick();
        TestApp.await(() -> detail.findViewById(R.id.tvShowNumber).getVisibility() == View.VISIBLE);
        // The list still offers 103, but the server already accepted it, so the accept fails with
        // a reason toast and the rows stay.
        click(row(0, "103", 0), "接单");
        confirm(R.string.receive_order_hint);
        awaitToast("订单已不是待接单状态");
        assertEquals(PAGE_1, ids(0));
    }

    @Test
    public void aRecreatedMainKeepsTheOrdersTabOnItsPage() {
        tab(R.id.tvDeliverying).performClick();
        waitIds(2, "110");
        // After recreation the fragment and views are new, so main and tabs are fetched again and
        // the pager must still be on page 2.
        controller.recreate();
        layout();
        main = controller.get();
        tabs = main.getSupportFragmentManager().findFragmentByTag("ORDER");
        assertEquals(2, ((ViewPager) tab(R.id.fragment_mViewPager)).getCurrentItem());
        waitIds(2, "110");
    }

    // ---------------------------------------------------------------- helpers

    private View tab(int id) {
        // Views of the orders fragment itself: tab buttons, dots and the pager.
        return tabs.getView().findViewById(id);
    }

    private Fragment page(int tab) {
        // Child pages are told apart by their EXTRA_KEY_INT argument, the page index; null entries
        // in the list are skipped.
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f != null && f.getArguments().getInt("EXTRA_KEY_INT") == tab) {
                return f;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    private PullToRefreshListView list(int tab) {
        return (PullToRefreshListView) page(tab).getView().findViewById(R.id.lvOrderListView);
    }

    private Adapter rows(int tab) {
        // The ListView wraps the adapter to add header and footer views; rows are read from the
        // inner adapter.
        return ((HeaderViewListAdapter) list(tab).getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    /** The order ids of the tab's rows, one per item. */
    private String ids(int tab) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows(tab).getCount(); i++) {
            // Each row is an Order, so an order with several items gives its id once per item.
            sb.append(i == 0 ? "" : ",").append(((Order) rows(tab).getItem(i)).id);
        }
        return sb.toString();
    }

    private void waitIds(int tab, String expected) {
        // Passes the comparison to TestApp.await, so the step proceeds only once the tab shows
        // exactly these ids.
        TestApp.await(() -> ids(tab).equals(expected));
    }

    /** The laid-out row that shows item n of the order, scrolled into view. */
    private View row(int tab, String id, int n) {
        ListView lv = list(tab).getRefreshableView();
        for (int i = 0; i < rows(tab).getCount(); i++) {
            Order order = (Order) rows(tab).getItem(i);
            // position is the item's index within its order, so n picks among an order's rows.
            if (order.id.equals(id) && order.position == n) {
                // Selecting the row scrolls it to the top; after layout its child index is its
                // adapter position plus the header count minus the first visible position.
                lv.setSelection(lv.getHeaderViewsCount() + i);
                layout();
                return lv.getChildAt(lv.getHeaderViewsCount() + i - lv.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row " + id + "/" + n + " in " + ids(tab));
    }

    /** Drags the list by touch past its loading layout and lets go, as a finger would. */
    private void pull(int tab, boolean down) {
        // A page-1 load still in flight (a tab loads when shown, twice when first shown) would land on
        // top of the pulled page, so the rows must first stay unreplaced for a while.
        long[] since = {System.currentTimeMillis()};
        // Compared by identity, so any replacement of the first item, even with equal content,
        // restarts the 300 ms quiet period.
        Object[] first = {rows(tab).getItem(0)};
        TestApp.await(() -> {
            if (rows(tab).getItem(0) != first[0]) {
                first[0] = rows(tab).getItem(0);
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 300;
        });
        PullToRefreshListView view = list(tab);
        ListView lv = view.getRefreshableView();
        // The list starts at the top for a pull down and near its end for a pull up, so the
        // gesture triggers the refresh at that end.
        lv.setSelection(down ? 0 : lv.getCount() - 2);
        layout();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // 22 events 10 ms apart: a down, 20 moves of 20 px each and an up at the same spot, so a
        // 400 px drag downward, or upward when down is false.
        for (int i = 0; i <= 21; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, x, y + Math.min(i, 20) * (down ? 20 : -20), 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        layout();
    }

    private static void layout() {
        // Runs main-looper tasks due within the next 50 ms so posted layout and loading callbacks
        // happen.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static void click(View root, String text) {
        View view = findText(root, text);
        assertTrue("no " + text + " in " + TestApp.texts(root), view != null);
        view.performClick();
    }

    private static View findText(View view, String text) {
        // Hidden subtrees are skipped, so only a visible button can be clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first; returns the root itself if it matches, otherwise the first match found, or
     * null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void confirm(int message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Checks that the dialog asks the expected question before pressing its positive button.
        assertEquals(main.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void awaitToast(String text) {
        TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private StoreOrderDetailActivity openDetail(int tab, String id) {
        // The list may still be loading, so the row's id is waited for before it is searched.
        TestApp.await(() -> ids(tab).contains(id));
        View row = row(tab, id, 0);
        ListView lv = list(tab).getRefreshableView();
        int position = lv.getPositionForView(row);
        // performItemClick takes the position including headers, which getPositionForView returns.
        lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
        StoreOrderDetailActivity detail = (StoreOrderDetailActivity) TestApp.next(main);
        // The detail is ready once an order number is shown.
        TestApp.await(() -> TestApp.texts(detail.getWindow().getDecorView()).contains("BW2024"));
        return detail;
    }

    /** The detail's footer, scrolled into view below the items. */
    private static OrderDetailFooterView footer(StoreOrderDetailActivity detail) {
        ListView lv = (ListView) detail.findViewById(R.id.lvOrderDetail);
        // Selecting the last position scrolls the footer in so that find() sees it.
        lv.setSelection(lv.getCount() - 1);
        layout();
        return find(lv, OrderDetailFooterView.class);
    }

    private ConfirmOrderCodeActivity openPickupCode(String id) {
        tab(R.id.tvProduction).performClick();
        // Both cooking orders must be listed before a row's pickup-code button can be found.
        waitIds(1, "109,108");
        click(row(1, id, 0), "录入取货码");
        return (ConfirmOrderCodeActivity) TestApp.next(main);
    }

    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is a keypad button whose text is that digit.
            click(activity.findViewById(R.id.KWMKeyboard), String.valueOf(c));
        }
    }

    /** Taps 扫描 on the code screen, lets the scanner read the text and hands its result back. */
    private static void scan(ConfirmOrderCodeActivity confirm, String text) {
        confirm.findViewById(R.id.tvScanCode).performClick();
        assertEquals("开始扫描", ShadowToast.getTextOfLatestToast());
        // The started intent is peeked, which leaves it queued, so it can later be paired with the
        // reader's result.
        Intent started = shadowOf(confirm).peekNextStartedActivity();
        CodeReaderActivity reader = (CodeReaderActivity) TestApp.next(confirm);
        find(reader.getWindow().getDecorView(), EditText.class).setText(text);
        click(reader.getWindow().getDecorView(), "扫描");
        assertTrue(reader.isFinishing());
        // Hands the reader's result code and intent back to the code screen as if it had returned.
        shadowOf(confirm).receiveResult(started, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
    }

    private static void assertCall(Activity activity, String uri) {
        // Consumes the started intent, so a later check sees only newer ones.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(uri, call.getDataString());
    }

    private void confirmOnServer(int orderId, String code) {
        // -1 until the callback runs; the wait succeeds only when the server answers code 0.
        int[] answer = {-1};
        ApiConfig.getRestService(main).confirmPickupCode(orderId, code, new Callback<RequestResult<Object>>() {
            public void success(RequestResult<Object> result, Response response) {
                answer[0] = result.code;
            }

            public void failure(RetrofitError error) {
                // A network failure is rethrown from the callback.
                throw error;
            }
        });
        TestApp.await(() -> answer[0] == 0);
    }
}
