/*
 * Replaces ViewPager's private scroller with a DurationScroller through reflection while the pager
 * is built. It hands page changes to a PageChangeForwarder that holds this pager. The two listener
 * fields are filled later by their setters and may stay null. Restored instance state is passed on
 * to the indicator listener as well.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page scrolls take the fixed time of a DurationScroller. Page events go through
 * PageChangeForwarder to the indicator and page listeners set here.
 */
public class FixedViewPager extends ViewPager {

    static final int AUTO_SCROLL_MESSAGE = 1;

    /**
     * Null if the pager's own scroller could not be replaced.
     */
    DurationScroller scroller;
    PageScrollListener scrollListener;
    PageIndicatorListener indicatorListener;

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Registered before the scroller swap, so page events are forwarded even when the
        // reflection below fails.
        setOnPageChangeListener(new PageChangeForwarder(this));
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScroller(getContext(), new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void setIndicateLintener(PageScrollListener listener) {
        scrollListener = listener;
    }

    public void setViewPagerLintener(PageIndicatorListener listener) {
        indicatorListener = listener;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Runs after the pager has restored its own state, and the indicator receives the same
        // Parcelable.
        super.onRestoreInstanceState(state);
        if (indicatorListener != null) {
            indicatorListener.onRestoreInstanceState(state);
        }
    }
}
