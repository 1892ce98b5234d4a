/*
 * Checks where the splash screen sends the user: to the guide on first launch, to login when it is
 * not the first launch and no store is saved, and to main when a login is saved.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.store.activity.GuideActivity;
import com.calnenix.bangwosong.store.activity.LoginActivity;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    private Activity launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Runs the splash's delayed work by advancing the clock 1.5 seconds; after that the splash
        // must have finished and started the next screen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return TestApp.next(splash);
    }

    @Test
    public void firstLaunchShowsGuideThenLoginWithoutSavedStore() {
        assertEquals(GuideActivity.class, launch().getClass());
        // Clearing the first-launch flag within the same test shows that this flag alone decides
        // between guide and login.
        AppPreferences.getInstance().setFirstLaunch(false);
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void savedLoginGoesStraightToMain() {
        TestApp.login();
        assertEquals(MainStoreActivity.class, launch().getClass());
    }
}
