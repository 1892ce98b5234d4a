/*
 * Shows the income for one chosen date. The picker starts on the current year and month, and each
 * picked date, delivered through DatePickedListener, is split into year, month and day strings.
 * loadIncome then sends those strings to the store or runner profit endpoint, depending on
 * setStore. IncomeCallback puts the reply into the income view.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.component.DateIncomeView;
import com.calnenix.bangwosong.util.StringUtils;

public class DailyIncomeActivity extends BaseActivity {
	private DatePicker datePicker;
	/**
	 * Package-private so IncomeCallback can fill it.
	 */
	DateIncomeView incomeView;
	private String year;
	private String month;
	private String day;
	/**
	 * Chooses the store endpoint when true and the runner endpoint when false (the default); set
	 * through setStore.
	 */
	private boolean isStore;

	/**
	 * Splits on '-' and needs at least three parts. The day drops a leading zero: "07" becomes
	 * "7", while "10", "20", "30" and "15" stay as they are. The month keeps its zero.
	 */
	void parseDate(String date) {
		String[] dt = date.split("-");
		year = dt[0];
		month = dt[1];
		day = dt[2].contains("0") && !dt[2].equals("10") && !dt[2].equals("20") && !dt[2].equals("30") ? dt[2].substring(1, 2) : dt[2];
	}

	private void initViews() {
		datePicker = (DatePicker) findViewById(ViewIds.viewPicker);
		incomeView = (DateIncomeView) findViewById(ViewIds.viewIncome);
	}

	/**
	 * No income is requested here; the first request happens when a date is picked.
	 * Integer.parseInt accepts a month such as "03" as 3.
	 */
	private void setupDatePicker() {
		headerView.setTitle("日营业额");

		// 设置日期
		parseDate(StringUtils.getCurrentDate());
		// 设置初始显示
		datePicker.setDate(Integer.parseInt(year), Integer.parseInt(month));
		// 设置模式
		datePicker.setMode(DPMode.SINGLE);
	}

	private void setupListener() {
		datePicker.setOnDatePickedListener(new DatePickedListener(this));
	}

	/**
	 * IncomeCallback calls hideLoading on both success and failure, which balances the showLoading
	 * here.
	 */
	final void loadIncome() {
		showLoading();
		IncomeCallback callback = new IncomeCallback(this);
		if (isStore) {
			ApiConfig.getRestService(this).getStoreProfit(year, month, day, callback);
		} else {
			ApiConfig.getRestService(this).getRunnerProfit(year, month, day, callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_base_daily);

		initViews();
		setupDatePicker();
		setupListener();
	}

	public void setStore(boolean isStore) {
		this.isStore = isStore;
	}
}
