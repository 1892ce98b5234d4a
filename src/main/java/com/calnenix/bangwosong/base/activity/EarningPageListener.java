package com.calnenix.bangwosong.base.activity;

import android.os.Parcelable;

import com.calnenix.bangwosong.component.PageIndicatorListener;

/**
 * Keeps currentTab and the tab highlight in step with the selected page. The other callbacks do
 * nothing.
 */
class EarningPageListener implements PageIndicatorListener {
    final MyEarningActivity activity;

    EarningPageListener(final MyEarningActivity myEarningActivity) {
        super();
        this.activity = myEarningActivity;
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
    }

    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override
    public void onPageSelected(final int n) {
        // Records the selected page so currentTab always reflects the page the user is on.
        this.activity.currentTab = n;
        MyEarningActivity.applyTabSelection(this.activity, n);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable parcelable) {
    }
}
