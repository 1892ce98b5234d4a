/*
 * Moves MonthIncomeActivity to the previous year, shows it in yearText and reloads income for the
 * same selected month, with no lower limit.
 */
package com.calnenix.bangwosong.base.activity;

import android.view.View;

class PrevYearListener implements View.OnClickListener {
    final MonthIncomeActivity activity;

    PrevYearListener(final MonthIncomeActivity monthIncomeActivity) {
        super();
        this.activity = monthIncomeActivity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.year--;
        this.activity.yearText.setText("" + this.activity.year);
        this.activity.loadIncome();
    }
}
