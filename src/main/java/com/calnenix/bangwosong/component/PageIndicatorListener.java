/*
 * The page-change callbacks that an indicator of a FixedViewPager receives, plus a hook for
 * restoring that indicator's saved Parcelable state.
 */
package com.calnenix.bangwosong.component;

import android.os.Parcelable;

public interface PageIndicatorListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onRestoreInstanceState(Parcelable state);
}
