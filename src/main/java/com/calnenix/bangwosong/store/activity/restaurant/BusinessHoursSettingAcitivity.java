/*
 * Screen for setting a store's opening hours. onCreate looks up the views, sets the title bar with
 * a save icon, fills the form from intent extras and then binds listeners. initData must run after
 * initViews because it writes to the checkbox, text and pickers. startHour and endHour are the
 * shared state: WheelChangeListener writes them, while the all-day listener and the save button
 * read them. requestSetOpenTime sends them, and SetOpenTimeCallback handles the reply.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.view.WheelStraightPicker;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.util.PageUtils;
import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessHoursSettingAcitivity extends PushBaseActivity {


    /**
     * Hour of day from 0 to 23, equal to the picker index; initData turns a -1 from the intent
     * into 23.
     */
    int endHour;
    /**
     * Hour of day from 0 to 23, equal to the picker index; initData turns a -1 from the intent
     * into 0.
     */
    int startHour;
    private View timeLine1;
    private View timeLine2;
    private LinearLayout timeLayout;
    CheckBox allDayCheckBox;
    TextView timeText;
    TextView timeTitleText;
    RelativeLayout businessHoursLayout;
    WheelStraightPicker startTimePicker;
    WheelStraightPicker endTimePicker;
    private int key;

    /**
     * Takes View.VISIBLE or View.GONE and applies it to the title, both divider lines and the
     * picker layout together.
     */
    void setTimeVisibility(int visibility) {
        timeTitleText.setVisibility(visibility);
        timeLine1.setVisibility(visibility);
        timeLine2.setVisibility(visibility);
        timeLayout.setVisibility(visibility);
    }

    /**
     * Shows the overlay before sending; SetOpenTimeCallback hides it on both success and failure.
     */
    void requestSetOpenTime(int startTime, int endTime) {
        showLoading();
        ApiConfig.getRestService(this).setOpenTime(startTime, endTime, new SetOpenTimeCallback(this));
    }

    private void initViews() {
        allDayCheckBox = (CheckBox) findViewById(R.id.cbCheckBox);
        businessHoursLayout = (RelativeLayout) findViewById(R.id.rlBusinessHours);
        timeText = (TextView) findViewById(R.id.tvTime);
        timeTitleText = (TextView) findViewById(R.id.tvTimeTitle);
        timeLayout = (LinearLayout) findViewById(R.id.llTime);
        timeLine1 = findViewById(R.id.vTimeLine1);
        timeLine2 = findViewById(R.id.vTimeLine2);
        startTimePicker = (WheelStraightPicker) findViewById(R.id.wspStartTime);
        endTimePicker = (WheelStraightPicker) findViewById(R.id.wspEndTime);
    }

    // init form from the hours passed in the intent; -1 means open all day
    private void initData() {
        // Missing extras default to 0 and 23, a range from midnight to 23:00.
        startHour = getIntent().getIntExtra("EXTRA_START_TIME", 0);
        endHour = getIntent().getIntExtra("EXTRA_END_TIME", 23);
        key = getIntent().getIntExtra("EXTRA_KEY_INT", 0);
        // Only startHour sets the box: an endHour of -1 alone still gets the all-day text and
        // hidden pickers, but the box stays unchecked.
        allDayCheckBox.setChecked(startHour == -1);
        if (startHour == -1 || endHour == -1) {
            timeText.setText("24小时营业");
            // -1 is replaced so each picker gets a valid index: -1 and -1 become 0 and 23.
            endHour = endHour == -1 ? 23 : endHour;
            startHour = startHour == -1 ? 0 : startHour;
            setTimeVisibility(View.GONE);
        } else {
            // Pads single digits: start 8 and end 22 give 08:00 - 22:00.
            timeText.setText((startHour < 10 ? "0" + startHour : startHour) + ":00 - " + (endHour < 10 ? "0" + endHour : endHour) + ":00");
        }

        // 24 entries with index equal to hour, so setItemIndex(startHour) selects that hour; index
        // 7 shows as 07  00.
        List<String> startTimeData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            startTimeData.add((i < 10 ? "0" + i : i) + "  00");
        }
        startTimePicker.setData(startTimeData);
        // The same list feeds both pickers, so both offer hours 0 to 23.
        endTimePicker.setData(startTimeData);
        startTimePicker.setItemIndex(startHour);
        endTimePicker.setItemIndex(endHour);
        // Spacing of 10dp, converted to pixels for the current screen density.
        startTimePicker.setItemSpace(PageUtils.dpToPx(this, 10.0F));
        endTimePicker.setItemSpace(PageUtils.dpToPx(this, 10.0F));
        setWheelListeners();
    }

    // functions to bind on click listeners
    private void bindListeners() {
        allDayCheckBox.setOnCheckedChangeListener(new AllDayCheckedChangeListener(this));
        businessHoursLayout.setOnClickListener(new BusinessHoursToggleListener(this));
        // Brings the row's clickability in line with the state set in initData, since the change
        // listener reacts only to later changes.
        businessHoursLayout.setClickable(!allDayCheckBox.isChecked());
    }

    // set up callbacks for time wheel pickers
    private void setWheelListeners() {
        // One instance serves both pickers; it reads both indexes on each call, so it needn't know
        // which wheel moved.
        WheelChangeListener wheelListener = new WheelChangeListener(this);
        startTimePicker.setOnWheelChangeListener(wheelListener);
        endTimePicker.setOnWheelChangeListener(wheelListener);
    }

    // Title Bar
    private void initTitleBar() {
        headerView.setTitle("营业时间");
        headerView.setRightIcon(R.drawable.ic_ok, new SaveBusinessHoursClickListener(this));
        headerView.getRightIcon().setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 9dp of padding on every side shrinks the save icon inside its bounds.
        int padding = PageUtils.dpToPx(this, 9.0F);
        headerView.getRightIcon().setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hours_setting);
        initViews();
        initTitleBar();
        // Runs before bindListeners, so its setChecked call does not trigger
        // AllDayCheckedChangeListener.
        initData();
        bindListeners();
    }
}
