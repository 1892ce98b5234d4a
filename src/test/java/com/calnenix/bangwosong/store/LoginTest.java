/*
 * Exercises LoginActivity against the backend with valid and wrong credentials, empty fields, and
 * a session the backend forgets while the main screen is open. Results are judged by the toast
 * text, the stored session and login state, and which activity starts next. The backend is kept in
 * a field so a test can reset it.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import backend.Backend;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.activity.LoginActivity;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 3 (log in from the login screen) and job 7 (a forgotten session sends the resumed screen back to login). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestApp.start();
    }

    /**
     * Builds a fresh login screen on each call, fills in phone and password, then taps login; any
     * request finishes later, so callers must wait.
     */
    private LoginActivity submit(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPW)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        return login;
    }

    private static boolean loggedIn() {
        return StoreDao.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn();
    }

    /** The rows of the first order tab (the pull-to-refresh list wraps them in a header and footer). */
    private static ListAdapter waitingRows(Activity main) {
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lvOrderListView)).getRefreshableView();
        // Counted through the inner adapter, because the outer adapter's count would include the
        // extra rows.
        final ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Waits until the first page of orders has arrived.
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getCount() > 0;
            }
        });
        return rows;
    }

    @Test
    public void rightPasswordOpensMainWithTheWaitingOrders() {
        final LoginActivity login = submit(TestApp.PHONE, TestApp.PASSWORD);
        // The login screen finishing marks a completed, successful login.
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(loggedIn());
        // The phone is saved in the session store alongside the login flag.
        assertEquals(TestApp.PHONE, SessionStore.getInstance(login).getPhone());
        Activity main = TestApp.next(login);
        assertEquals(MainStoreActivity.class, main.getClass());
        // the order list is only answered to a known session, so the cookie travelled
        ListAdapter rows = waitingRows(main);
        // A full first page, and every order in it has status 0, the waiting orders this tab
        // lists.
        assertEquals(Backend.PAGE_SIZE, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            assertEquals(0, ((Order) rows.getItem(i)).orderStatus);
        }
        assertTrue(TestApp.texts(main.findViewById(R.id.lvOrderListView)).contains("接单"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndSavesNoSession() {
        // 654321 differs from TestApp.PASSWORD, so the server rejects the login.
        final LoginActivity login = submit(TestApp.PHONE, "654321");
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                // Any toast ends the wait, because the exact text is asserted right after.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
        // No phone is saved: getPhone returns the empty string, not null.
        assertEquals("", SessionStore.getInstance(login).getPhone());
        assertFalse(login.isFinishing());
        // The loading overlay is taken down again after the failed request.
        assertEquals(View.GONE, login.findViewById(R.id.rlLoading).getVisibility());
    }

    @Test
    public void emptyFieldsToastAndSendNothing() {
        // Each case holds a phone, a password and the expected toast; a password of spaces counts
        // as empty, so the input is trimmed before the check.
        String[][] cases = {{"", TestApp.PASSWORD, "请输入账号"}, {TestApp.PHONE, "  ", "请输入密码"}};
        for (String[] c : cases) {
            LoginActivity login = submit(c[0], c[1]);
            // Read without waiting, because the empty-field check runs during the tap itself,
            // before any request.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // the loading overlay goes up right before a request is sent
            assertEquals(View.GONE, login.findViewById(R.id.rlLoading).getVisibility());
            // Running the queued work first ensures that no screen is started later either.
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        assertFalse(loggedIn());
    }

    @Test
    public void forgottenSessionSendsTheResumedScreenBackToLogin() {
        TestApp.login();
        final Activity main = Robolectric.buildActivity(MainStoreActivity.class).setup().get();
        waitingRows(main);
        // The backend forgets its sessions while the main screen still holds a cookie.
        backend.reset();
        // Switching tabs sends a request, which the backend now answers as not logged in.
        main.findViewById(R.id.tvProduction).performClick();
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                return main.isFinishing();
            }
        });
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        // Both the session and the saved store are wiped.
        assertFalse(SessionStore.getInstance(main).hasSession());
        assertNull(StoreDao.getInstance(main).getStore());
        Intent next = shadowOf(main).peekNextStartedActivity();
        // CLEAR_TOP is set on the intent that opens login, so the screens above it are dropped.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity login = TestApp.next(main);
        assertEquals(LoginActivity.class, login.getClass());
        // The login screen opens pre-filled with the phone of the lost session.
        assertEquals(TestApp.PHONE, ((EditText) login.findViewById(R.id.etPhone)).getText().toString());
    }
}
