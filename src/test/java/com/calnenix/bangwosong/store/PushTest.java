/*
 * Checks how the app handles JPush custom messages. While a main screen is in front, a message
 * brings up a dialog or order dots. While the app is in the background, it posts a notification,
 * and a tap on it goes through the main screen to the payload's screen. push() sends the same
 * broadcast as the push service and idles the main looper so that the receivers run at once.
 * toBackground() fakes the process state, and click() answers the newest dialog. Each test starts
 * from a fresh backend and a logged-in store.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.activity.HtmlActivity;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.activity.order.RefundOrderDetailActivity;
import com.calnenix.bangwosong.store.activity.order.StoreOrderDetailActivity;
import com.calnenix.bangwosong.store.fragment.OrderTabsFragment;
import com.calnenix.bangwosong.store.receiver.PushDialogReceiver;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * JSON payloads: is_notice selects the notice screen, is_refund the refund detail, and
     * order_status 0 a new order. The id is passed on to the opened screen as EXTRA_KEY_INT.
     */
    private static final String NOTICE = "{\"id\":\"1\",\"is_notice\":1}";
    private static final String REFUND = "{\"id\":\"112\",\"is_refund\":1}";
    private static final String NEW_ORDER = "{\"id\":\"101\",\"order_status\":0}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApp.start();
        TestApp.login();
    }

    /** The custom-message broadcast that the push service sends to the app. */
    private void push(String extra, String message) {
        // Action and category match the push service's broadcast to this package, so the app's
        // registered receivers accept the intent.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so idling it lets the dialog, dot or notification
        // appear before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toBackground() {
        ActivityManager.RunningAppProcessInfo info =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // IMPORTANCE_CACHED instead of a foreground importance makes the process look backgrounded
        // to any code that reads the running processes from ActivityManager.
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The singleton list replaces any earlier process list, so only this process is reported.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    private Notification notification(int id) {
        // Returns null when no notification with this id was posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Clicks a button of the latest dialog and returns the activity class it started. */
    private String click(MainStoreActivity main, int button, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Idling after the click lets the button's handler run. A null result means the button
        // started no screen.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void inFrontDialogsOpenNoticeAndRefundAndNewOrderSetsDot() {
        MainStoreActivity main = Robolectric.setupActivity(MainStoreActivity.class);
        push(NOTICE, "端午节配送安排");
        assertEquals(HtmlActivity.class.getName(), click(main, DialogInterface.BUTTON_POSITIVE, "端午节配送安排"));
        // A refund push without message text still shows its own fixed dialog message. The
        // negative button starts nothing, so the same push is sent again to try the positive one.
        push(REFUND, null);
        assertEquals(null, click(main, DialogInterface.BUTTON_NEGATIVE, "有一条订单退款成功"));
        push(REFUND, null);
        assertEquals(RefundOrderDetailActivity.class.getName(), click(main, DialogInterface.BUTTON_POSITIVE, "有一条订单退款成功"));
        // The new order is checked only through the two dot views and the store's waiting-order
        // flag.
        push(NEW_ORDER, "您有新订单");
        assertEquals(View.VISIBLE, main.findViewById(R.id.vOrderPoint).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vWaitProductPoint).getVisibility());
        assertTrue(StoreDao.getInstance(app).isWaitGetOrder());
    }

    @Test
    public void theOrdersTabTakesAPushOnceAfterMainResumesAndNoneAfterItIsGone() throws Exception {
        ActivityController<MainStoreActivity> controller = Robolectric.buildActivity(MainStoreActivity.class).setup();
        // The fragment keeps its PushDialogReceiver in a private field, which is reached by
        // reflection to install a counting listener.
        Field receiver = OrderTabsFragment.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        int[] handled = {0};
        ((PushDialogReceiver) receiver.get(controller.get().getSupportFragmentManager().findFragmentByTag("ORDER")))
                .setListener(() -> handled[0]++);
        // A pause and resume must not leave two registrations: one push afterwards counts exactly
        // once.
        controller.pause().resume();
        push(NEW_ORDER, "您有新订单");
        assertEquals(1, handled[0]);
        // After the activity is destroyed the receiver must no longer answer, so a second push
        // leaves the count at 1.
        controller.pause().stop().destroy();
        push(NEW_ORDER, "您有新订单");
        assertEquals(1, handled[0]);
    }

    @Test
    public void inBackgroundNotificationTapOpensMainWhichOpensThePayload() throws Exception {
        // Background for the whole loop, so every payload becomes a notification instead of a
        // dialog.
        toBackground();
        String[][] cases = {{NOTICE, HtmlActivity.class.getName()},
                {REFUND, RefundOrderDetailActivity.class.getName()},
                {NEW_ORDER, StoreOrderDetailActivity.class.getName()}};
        for (String[] c : cases) {
            push(c[0], "消息 " + c[0]);
            // The notification's id is the push id that the app stored when posting it, so reading
            // that id back finds the one just posted.
            Notification n = notification(AppPreferences.getPushId());
            assertEquals("帮我送商家版", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("消息 " + c[0], n.extras.getString(Notification.EXTRA_TEXT));
            assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            // Sending the content intent records the activity it starts on the application's
            // shadow, which is read next.
            n.contentIntent.send(); // the tap
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(MainStoreActivity.class.getName(), tap.getComponent().getClassName());
            // The tapped intent goes to a fresh main screen, which must in turn start the
            // payload's screen with the payload's id, e.g. 112 for the refund.
            MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, tap).setup().get();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(c[1], opened.getComponent().getClassName());
            assertEquals(Integer.parseInt(ApiConfig.gson.fromJson(c[0], PushAction.class).id), opened.getIntExtra("EXTRA_KEY_INT", 0));
        }
        // The new-order payload set the waiting-order flag even with no main screen in front.
        assertTrue(StoreDao.getInstance(app).isWaitGetOrder());
    }

    @Test
    public void pushIdWrapsAndNoticeWinsOverRefund() {
        // With both flags set the notice must win, in the dialog and after a notification tap
        // alike. With no message, the dialog shows a generic notice text.
        String both = "{\"id\":\"1\",\"is_notice\":1,\"is_refund\":1}";
        MainStoreActivity front = Robolectric.setupActivity(MainStoreActivity.class);
        push(both, null);
        assertEquals(HtmlActivity.class.getName(), click(front, DialogInterface.BUTTON_POSITIVE, "您收到一条通知推送"));

        toBackground();
        // Trace of the id counter: with 1000000 stored, the next notification gets 1000001 and the
        // stored id wraps to 0. The next notification gets 1, and the one after that gets 2.
        AppPreferences.savePushId(1000000);
        push(NEW_ORDER, "a");
        assertNotNull(notification(1000001));
        assertEquals(0, AppPreferences.getPushId());
        push(NEW_ORDER, "b");
        assertNotNull(notification(1));
        push(both, "c");
        // getSavedIntent reads the intent held by the PendingIntent without sending it.
        Intent tap = shadowOf(notification(2).contentIntent).getSavedIntent();
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, tap).setup().get();
        assertEquals(HtmlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
