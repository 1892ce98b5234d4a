/*
 * Keeps OrderTabsFragment's currentTab and label selection in step whenever the pager changes
 * page, including by swipe; the other callbacks do nothing.
 */
package com.calnenix.bangwosong.store.fragment;

import android.os.Parcelable;

import com.calnenix.bangwosong.component.PageIndicatorListener;

class TabPageChangeListener implements PageIndicatorListener {
    final OrderTabsFragment fragment;

    TabPageChangeListener(OrderTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Updating currentTab here is what lets OrderListFragment.getVisibleTab see the page the
        // user swiped to.
        fragment.currentTab = pos;
        fragment.selectTab(fragment.currentTab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }
}
