/*
 * Page-change callbacks in the same shape as ViewPager's OnPageChangeListener; TabIndicator
 * implements them.
 */
package com.calnenix.bangwosong.component;

public interface PageScrollListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

}
