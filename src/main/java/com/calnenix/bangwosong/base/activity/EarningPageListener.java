/*
 * Keeps MyEarningActivity's tab state in step with the pager. When a page is selected it stores
 * the position in currentTab and re-highlights the matching tab label. Scroll and restore events
 * are ignored.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Parcelable;

import com.calnenix.bangwosong.component.PageIndicatorListener;

class EarningPageListener implements PageIndicatorListener {
    final MyEarningActivity activity;

    EarningPageListener(final MyEarningActivity myEarningActivity) {
        super();
        this.activity = myEarningActivity;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // currentTab is written before the highlight is applied, so the field and the labels agree
        // after each selection.
        this.activity.currentTab = position;
        MyEarningActivity.applyTabSelection(this.activity, position);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
    }
}
