/*
 * Moves MonthIncomeActivity to the next year, shows it in yearText and reloads income for the same
 * selected month, with no upper limit.
 */
package com.calnenix.bangwosong.base.activity;

import android.view.View;

class NextYearListener implements View.OnClickListener {
    final MonthIncomeActivity activity;

    NextYearListener(final MonthIncomeActivity monthIncomeActivity) {
        super();
        this.activity = monthIncomeActivity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.year++;
        this.activity.yearText.setText("" + this.activity.year);
        this.activity.loadIncome();
    }
}
