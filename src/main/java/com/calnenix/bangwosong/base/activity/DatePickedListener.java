/*
 * Bridges picker selections to DailyIncomeActivity: each picked date is parsed first, then income
 * reloads.
 */
package com.calnenix.bangwosong.base.activity;

import cn.aigestudio.datepicker.views.DatePicker;

class DatePickedListener implements DatePicker.OnDatePickedListener {

	final DailyIncomeActivity activity;

	DatePickedListener(DailyIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDatePicked(String date) {
		activity.parseDate(date);
		activity.loadIncome();
	}
}
