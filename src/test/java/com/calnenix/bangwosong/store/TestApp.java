/*
 * Every test calls start() first. It brings up the replacement backend once per JVM on a free port
 * and publishes its URL as the bws.api.url system property. It also resets the backend's data and
 * nulls the app's static singletons so they are created again with the new Robolectric
 * application. Later calls rely on that order: login() needs the AppPreferences that start()
 * initialises, and a stopBackend() lasts until the next start(), which restarts on the same port.
 * await() is the one wait loop all tests use: it alternates main-looper idles with short sleeps
 * while Retrofit's background threads answer.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.util.NotificationHelper;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the replacement backend (one per JVM, reset per test), the app's singletons,
 * event bus and local broadcasts forgotten between tests, and waiting for answers that Retrofit posts to the main looper.
 */
public final class TestApp {
    /**
     * The seed store's credentials on the replacement backend, used by login() and typed in by the
     * tests.
     */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    /**
     * Static, so one server serves every test class in the JVM. stopped records a stopBackend()
     * that no start() has undone yet.
     */
    private static Backend backend;
    private static boolean stopped;

    public static Backend start() {
        if (backend == null) {
            // Port 0 takes any free port. The property is set only here, so a restart must reuse
            // the same port to keep the URL valid.
            backend = Backend.start(0);
            System.setProperty("bws.api.url", backend.getBaseUrl());
        } else if (stopped) {
            backend = Backend.start(backend.getPort());
        }
        stopped = false;
        // Reset on every start, so each test sees the seed data whatever earlier tests changed.
        backend.reset();
        // Nulling these static fields makes their next use create them again with this test's
        // application. A renamed field makes clear() throw here.
        clear(StoreDao.class, "instance");
        clear(ImageConfigDao.class, "instance");
        clear(SessionStore.class, "instance");
        clear(NotificationHelper.class, "instance");
        clear(ApiConfig.class, "appContext");
        clear(ApiConfig.class, "restService");
        clear(AppPreferences.class, "instance");
        // screens that earlier tests left alive must not answer this test's events and broadcasts
        clear(EventBus.class, "defaultInstance");
        clear(LocalBroadcastManager.class, "mInstance");
        // Initialised again at once, since login() calls AppPreferences.getInstance() before any
        // screen exists.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        return backend;
    }

    /** Stops the backend, so that calls fail as with no network, until the next start(). */
    public static void stopBackend() {
        backend.stop();
        stopped = true;
    }

    /** Logs the seed store in through StoreDao, as the login screen does, and skips the guide. */
    public static void login() {
        AppPreferences.getInstance().setFirstLaunch(false);
        final StoreDao dao = StoreDao.getInstance(RuntimeEnvironment.getApplication());
        dao.login(PHONE, PASSWORD, new retrofit.Callback<com.calnenix.bangwosong.api.RequestResult<com.calnenix.bangwosong.model.Store>>() {
            public void success(com.calnenix.bangwosong.api.RequestResult<com.calnenix.bangwosong.model.Store> r, retrofit.client.Response response) {
            }

            public void failure(retrofit.RetrofitError error) {
                // A failed login is rethrown from the looper idle inside await instead of ending
                // as a timeout.
                throw error;
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dao.isLoggedIn();
            }
        });
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            // The condition is checked before each idle, so one that is already true needs no
            // idle. The deadline is checked next, so a timeout fails with "timed out".
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                // The short sleep gives the backend and Retrofit's HTTP threads time to answer and
                // post to the main looper.
                Thread.sleep(10);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A last idle runs whatever was posted along with the answer that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts and resumes the activity that the given one asked for. */
    public static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent, so a second next() on the same activity
        // needs another start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the new activity through create, start and resume with the intent it
            // was started with.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Every visible text on the screen, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // A hidden or gone view adds nothing, not even its children's texts. Empty texts are
        // skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static void clear(Class<?> cls, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            // The target is null because the fields are static.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
