/*
 * Drives the forgotten-password flow under Robolectric against the replacement backend, which
 * TestApp starts fresh for each test. open() goes from the login screen to the reset screen.
 * requestCode() asks for an SMS code and reads it back from the backend's log, so a test can type
 * a real code. One test covers the phone-number checks, the resend countdown, the reset and a
 * log-in with the new password. The other shows that a wrong code and a request with a bad sign
 * are refused.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import backend.Backend;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.activity.ForgetPwdActivity;
import com.calnenix.bangwosong.store.activity.LoginActivity;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    /**
     * Kept from setUp so that requestCode() can read the backend's log of the SMS messages it
     * reports as sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestApp.start();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void awaitToast(final String text) {
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Opens the reset screen from login and asks for a code for the seed phone; returns the code. */
    private String requestCode(ForgetPwdActivity reset) {
        final TextView button = (TextView) reset.findViewById(R.id.tvGetVerify);
        type(reset, R.id.etPhone, TestApp.PHONE);
        button.performClick();
        // The button is disabled once the countdown starts, which is taken as the sign that the
        // code request was answered. Waiting on it also runs the Retrofit answer posted to the
        // main looper.
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                return !button.isEnabled();
            }
        });
        List<String> log = backend.getLog();
        // Only the newest log entry is read, as it belongs to the request just made.
        String last = log.get(log.size() - 1);
        assertTrue(last, last.startsWith("SMS to " + TestApp.PHONE + ": code "));
        // The code is the last six characters of that line, e.g. "SMS to 13800000001: code 482913"
        // gives 482913. A code of any other length would be cut wrongly here.
        return last.substring(last.length() - 6);
    }

    private ForgetPwdActivity open() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tvForgotPassword).performClick();
        // next() consumes the intent that the click started and builds the reset screen from it.
        // It fails the test if the click started nothing.
        return (ForgetPwdActivity) TestApp.next(login);
    }

    @Test
    public void resetBySmsThenLogInWithNewPassword() {
        ForgetPwdActivity reset = open();
        TextView button = (TextView) reset.findViewById(R.id.tvGetVerify);
        // With the number field empty the request is refused before any call, so the toast is
        // asserted at once without waiting.
        button.performClick();
        assertEquals("号码不能为空", ShadowToast.getTextOfLatestToast());
        // Eleven digits that the screen's format check refuses, unlike TestApp.PHONE.
        type(reset, R.id.etPhone, "12345678901");
        button.performClick();
        assertEquals("号码格式错误", ShadowToast.getTextOfLatestToast());

        String code = requestCode(reset);
        // One second of main-looper time moves the countdown one step. The following 60 seconds
        // run it out, after which the button shows its first label and is enabled again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后重新获取", button.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        type(reset, R.id.etVerify, code);
        type(reset, R.id.etPassword, "654321");
        reset.findViewById(R.id.tvRequest).performClick();
        // The reset answer comes through Retrofit, so the toast is awaited rather than asserted at
        // once. On success the screen finishes itself.
        awaitToast("密码修改成功");
        assertTrue(reset.isFinishing());

        // A fresh login screen shows that the backend now accepts the new password.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.etPhone, TestApp.PHONE);
        type(login, R.id.etPW, "654321");
        login.findViewById(R.id.tvLogin).performClick();
        awaitToast("登录成功");
        assertEquals(MainStoreActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StoreDao.getInstance(login).isLoggedIn());
    }

    @Test
    public void wrongCodeAndBadSignAreRefused() {
        ForgetPwdActivity reset = open();
        String code = requestCode(reset);
        // Picks a code that surely differs from the real one: 111111 only when the real code is
        // 000000, otherwise 000000.
        type(reset, R.id.etVerify, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.etPassword, "654321");
        reset.findViewById(R.id.tvRequest).performClick();
        awaitToast("验证码错误");
        // A refused code keeps the reset screen open.
        assertFalse(reset.isFinishing());

        // A one-element array holds the answer, since the anonymous callback can only capture
        // effectively final locals.
        final RequestResult<?>[] answer = new RequestResult<?>[1];
        // Calls the REST service directly with a sign value the backend refuses, going around the
        // screen.
        ApiConfig.getRestService(RuntimeEnvironment.getApplication()).storePasswordSms(TestApp.PHONE, "bad-sign",
                new Callback<RequestResult<Object>>() {
                    public void success(RequestResult<Object> r, Response response) {
                        answer[0] = r;
                    }

                    public void failure(RetrofitError error) {
                        // Rethrowing makes a transport failure surface from the looper idle inside
                        // await, instead of as a ten-second timeout.
                        throw error;
                    }
                });
        TestApp.await(new Callable<Boolean>() {
            public Boolean call() {
                return answer[0] != null;
            }
        });
        // The refusal arrives through success() as a parsed answer carrying code 2 and the
        // server's message, not through failure().
        assertEquals(2, answer[0].code);
        assertEquals("签名错误", answer[0].message);
    }
}
