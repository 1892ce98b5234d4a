/*
 * Checks the three-page guide: its page indicator, and the go button that appears only on the last
 * page. Going on must open login and clear the first-launch flag, so the next splash skips the
 * guide.
 */
package com.calnenix.bangwosong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.store.activity.GuideActivity;
import com.calnenix.bangwosong.store.activity.LoginActivity;
import com.calnenix.bangwosong.store.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    /** The colours of the indicator's dots, in order, as it draws them. */
    private static List<Integer> dots(View indicator) {
        // Records the paint colour of each circle the indicator draws, in call order; this canvas
        // has no bitmap, so nothing is rendered.
        final List<Integer> colours = new ArrayList<Integer>();
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colours.add(paint.getColor());
            }
        });
        return colours;
    }

    @Test
    public void threePagesWithIndicatorThenGoOpensLoginOnce() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.fvIntroduce);
        View indicator = guide.findViewById(R.id.mIndecator);
        View go = guide.findViewById(R.id.tvGo);
        assertEquals(3, pager.getAdapter().getCount());
        // -1 is opaque white (0xFFFFFFFF) for the current page; 0x99FFFFFF is white with alpha
        // 0x99 for the other pages.
        assertEquals(List.of(-1, 0x99FFFFFF, 0x99FFFFFF), dots(indicator));
        pager.setCurrentItem(1);
        // The go button stays hidden before the last page.
        assertEquals(View.INVISIBLE, go.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(List.of(0x99FFFFFF, 0x99FFFFFF, -1), dots(indicator));
        assertEquals(View.VISIBLE, go.getVisibility());

        go.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class, TestApp.next(guide).getClass());
        // The first-launch flag is saved as false on going on, so a new splash goes to login
        // rather than the guide.
        assertFalse(AppPreferences.getInstance().isFirstLaunch());
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advances the clock past the splash delay so that the splash starts its next activity.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
