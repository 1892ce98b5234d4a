/*
 * The single page-change listener for a FixedViewPager. It forwards each page event to the pager's
 * two optional listeners, scrollListener first and indicatorListener second, and skips whichever
 * one is null. Both fields are read again on every event, so a listener set or cleared later takes
 * effect on the next event.
 */
package com.calnenix.bangwosong.component;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeForwarder implements OnPageChangeListener {
    final FixedViewPager pager;

    PageChangeForwarder(FixedViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Each of the three callbacks keeps the same order: scrollListener hears an event before
        // indicatorListener.
        if (pager.scrollListener != null) {
            pager.scrollListener.onPageScrollStateChanged(state);
        }
        if (pager.indicatorListener != null) {
            pager.indicatorListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.scrollListener != null) {
            pager.scrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (pager.indicatorListener != null) {
            pager.indicatorListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.scrollListener != null) {
            pager.scrollListener.onPageSelected(position);
        }
        if (pager.indicatorListener != null) {
            pager.indicatorListener.onPageSelected(position);
        }
    }
}
