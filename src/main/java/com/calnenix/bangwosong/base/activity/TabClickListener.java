/*
 * Shared click listener for the two earnings tab labels. A click moves the pager to the matching
 * page and highlights that label at once.
 */
package com.calnenix.bangwosong.base.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MyEarningActivity activity;

    TabClickListener(final MyEarningActivity myEarningActivity) {
        super();
        this.activity = myEarningActivity;
    }

    @Override
    public void onClick(final View view) {
        // currentTab is not written here; in this code it changes only through
        // EarningPageListener.
        if (view == this.activity.uncalculatedText) {
            this.activity.viewPager.setCurrentItem(0);
            MyEarningActivity.applyTabSelection(this.activity, 0);
        } else if (view == this.activity.calculatedText) {
            this.activity.viewPager.setCurrentItem(1);
            MyEarningActivity.applyTabSelection(this.activity, 1);
        }
    }
}
