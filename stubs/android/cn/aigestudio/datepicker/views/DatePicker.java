// Stand-in for the AigeStudio DatePicker view: a month grid of day cells built in code; tapping a day picks it as "yyyy-M-d".
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.cons.DPMode;

import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private int year;
    private int month;
    private DPMode mode;
    private OnDatePickedListener listener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    /**
     * Shows the given month; month is 1-based.
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        buildMonth();
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    /**
     * Accepts a listener in any mode, and taps stay silent unless the mode is SINGLE; the
     * library's setOnDatePickedListener throws a RuntimeException when the mode is not SINGLE.
     */
    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    private void buildMonth() {
        removeAllViews();
        LinearLayout titleRow = newRow();
        titleRow.addView(newCell("<", new MonthStep(-1)));
        titleRow.addView(newCell(year + "-" + month, null));
        titleRow.addView(newCell(">", new MonthStep(1)));
        LinearLayout weekRow = newRow();
        for (String weekDay : WEEK_DAYS) {
            weekRow.addView(newCell(weekDay, null));
        }
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
            }
            int day = cell - offset + 1;
            if (day < 1 || day > days) {
                row.addView(newCell("", null));
            } else {
                row.addView(newCell(String.valueOf(day), new DayClick(day)));
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text, OnClickListener click) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (click != null) {
            cell.setOnClickListener(click);
        }
        return cell;
    }

    private class DayClick implements OnClickListener {
        private final int day;

        DayClick(int day) {
            this.day = day;
        }

        @Override
        public void onClick(View v) {
            if (mode == DPMode.SINGLE && listener != null) {
                listener.onDatePicked(year + "-" + month + "-" + day);
            }
        }
    }

    /**
     * The month changes here by tapping the arrow cells; the library's picker changes month by
     * swiping the grid.
     */
    private class MonthStep implements OnClickListener {
        private final int step;

        MonthStep(int step) {
            this.step = step;
        }

        @Override
        public void onClick(View v) {
            int index = year * 12 + month - 1 + step;
            setDate(index / 12, index % 12 + 1);
        }
    }
}
