/*
 * Shared by both hour pickers. The a(int, String) overload ignores its arguments, reads both
 * pickers' indexes into startHour and endHour, and rewrites the time text without padding: indexes
 * 8 and 17 give 8:00 - 17:00. The other two overloads do nothing.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

class WheelChangeListener implements com.aigestudio.wheelpicker.a.c {
    final BusinessHoursSettingAcitivity activity;

    WheelChangeListener(BusinessHoursSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float deltaX, float deltaY) {

    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int position, String data) {
        activity.startHour = activity.startTimePicker.getItemIndex();
        activity.endHour = activity.endTimePicker.getItemIndex();
        activity.timeText.setText(activity.startHour + ":00 - " + activity.endHour + ":00");
        activity.endTimePicker.getItemIndex();
    }
}
