/*
 * Runs the app from its splash screen against the replacement backend and prints where it lands,
 * asserting nothing. It prints the backend URL and the seed store's credentials. It then keeps
 * idling and following each started screen until one starts nothing, and prints that screen's
 * class and every visible text.
 */
package com.calnenix.bangwosong.store;

import android.app.Activity;

import backend.Backend;

import com.calnenix.bangwosong.store.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start (not part of the test run): the replacement backend, then the app as a phone
 * opens it, following the screens it opens by itself, and the screen it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Backend backend = TestApp.start();
        System.out.println("backend at " + backend.getBaseUrl() + " (store " + TestApp.PHONE + " / " + TestApp.PASSWORD + ")");
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        while (true) {
            // Two seconds of looper time per round let timed hops such as the splash delay fire.
            // peekNextStartedActivity leaves the intent in place for next() to consume.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            if (shadowOf(screen).peekNextStartedActivity() == null) {
                break;
            }
            screen = TestApp.next(screen);
        }
        System.out.println("screen: " + screen.getClass().getName());
        System.out.print(TestApp.texts(screen.getWindow().getDecorView()));
    }
}
