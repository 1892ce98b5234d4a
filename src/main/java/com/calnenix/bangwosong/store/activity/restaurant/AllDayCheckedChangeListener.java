/*
 * Reacts to the all-day checkbox on the business-hours screen. Checking it hides the picker block,
 * shows the all-day label and makes the hours row unclickable. Unchecking restores these and shows
 * the current hours.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.view.View;
import android.widget.CompoundButton;

class AllDayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BusinessHoursSettingAcitivity activity;

    AllDayCheckedChangeListener(BusinessHoursSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        activity.setTimeVisibility(isChecked ? View.GONE : View.VISIBLE);

        if (isChecked) {
            activity.timeText.setText("24小时营业");
        } else {
            // Hours are not zero-padded here, so 9 and 21 show as 9:00 - 21:00.
            activity.timeText.setText(activity.startHour + ":00 - " + activity.endHour + ":00");
        }
        activity.businessHoursLayout.setClickable(!isChecked);
    }
}
