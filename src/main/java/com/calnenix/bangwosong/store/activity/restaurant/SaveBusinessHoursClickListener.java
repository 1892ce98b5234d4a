/*
 * Save action for the business-hours screen. With the all-day box unchecked, it sends the picked
 * start and end hours unless they are equal, in which case it only shows a toast. With the box
 * checked, it sends the all-day marker.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class SaveBusinessHoursClickListener implements View.OnClickListener {
    final BusinessHoursSettingAcitivity activity;

    SaveBusinessHoursClickListener(BusinessHoursSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.allDayCheckBox.isChecked()) {
            // Only equality is checked: 9 to 9 is rejected, but 22 to 6 is sent as is.
            if (activity.startHour == activity.endHour) {
                ToastUtils.show(activity, "亲，开始时间和结束时间不能一样哦~");
            } else {
                activity.requestSetOpenTime(activity.startHour, activity.endHour);
            }
        } else {
            // -1 for both hours means open all day
            activity.requestSetOpenTime(-1, -1);
        }
    }
}
