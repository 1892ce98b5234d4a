/*
 * Clicking the hours row flips the picker block between shown and hidden, using the title text's
 * current visibility as the state. The row is clickable only while the all-day box is unchecked.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.view.View;

class BusinessHoursToggleListener implements View.OnClickListener {
    final BusinessHoursSettingAcitivity activity;

    BusinessHoursToggleListener(BusinessHoursSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setTimeVisibility(
                activity.timeTitleText.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE
        );
    }
}
