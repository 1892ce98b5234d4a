/*
 * Shows income for one year and month. The year buttons step the year, twelve month labels pick
 * the month, and each change calls loadIncome. loadIncome requests store or runner profit
 * depending on storeMode and lets MonthIncomeCallback fill the income view. The state lives in
 * year and selectedMonth, which the listener classes read and write directly. setStoreMode must be
 * called before onCreate if the first request is to use store profit.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.component.DateIncomeView;
import com.calnenix.bangwosong.util.StringUtils;

public class MonthIncomeActivity extends BaseActivity {
    TextView yearText;
    /**
     * Parsed from the first field of the current date; the year buttons add or subtract one with
     * no bounds.
     */
    int year;
    private TextView prevYearButton;
    private TextView nextYearButton;
    TextView januaryText;
    TextView februaryText;
    TextView marchText;
    TextView aprilText;
    TextView mayText;
    TextView juneText;
    TextView julyText;
    TextView augustText;
    TextView septemberText;
    TextView octoberText;
    TextView novemberText;
    TextView decemberText;
    /**
     * Month number as a string without a leading zero, "1" to "12". It is sent in the profit
     * request and matched by selectMonthView, and stays null until initData runs.
     */
    String selectedMonth = null;
    DateIncomeView incomeView;
    /**
     * True requests store profit, false (the default) requests runner profit.
     */
    private boolean storeMode;

    private void initViews() {
        this.yearText = (TextView) this.findViewById(ViewIds.tvYear);
        this.prevYearButton = (TextView) this
                .findViewById(ViewIds.tvYearToBefore);
        this.nextYearButton = (TextView) this
                .findViewById(ViewIds.tvYearToNext);
        this.januaryText = (TextView) this.findViewById(ViewIds.tvJanuary);
        this.februaryText = (TextView) this.findViewById(ViewIds.tvFebruary);
        this.marchText = (TextView) this.findViewById(ViewIds.tvMarch);
        this.aprilText = (TextView) this.findViewById(ViewIds.tvApril);
        this.mayText = (TextView) this.findViewById(ViewIds.tvMay);
        this.juneText = (TextView) this.findViewById(ViewIds.tvJune);
        this.julyText = (TextView) this.findViewById(ViewIds.tvJuly);
        this.augustText = (TextView) this.findViewById(ViewIds.tvAugust);
        this.septemberText = (TextView) this.findViewById(ViewIds.tvSeptember);
        this.octoberText = (TextView) this.findViewById(ViewIds.tvOctober);
        this.novemberText = (TextView) this.findViewById(ViewIds.tvNovember);
        this.decemberText = (TextView) this.findViewById(ViewIds.tvDecember);
        this.incomeView = (DateIncomeView) findViewById(ViewIds.viewIncome);

    }

    private void bindListeners() {
        this.prevYearButton.setOnClickListener(new PrevYearListener(this));
        this.nextYearButton.setOnClickListener(new NextYearListener(this));

        final MonthSelectListener monthSelectListener = new MonthSelectListener(
                this);
        this.januaryText.setOnClickListener(monthSelectListener);
        this.februaryText.setOnClickListener(monthSelectListener);
        this.marchText.setOnClickListener(monthSelectListener);
        this.aprilText.setOnClickListener(monthSelectListener);
        this.mayText.setOnClickListener(monthSelectListener);
        this.juneText.setOnClickListener(monthSelectListener);
        this.julyText.setOnClickListener(monthSelectListener);
        this.augustText.setOnClickListener(monthSelectListener);
        this.septemberText.setOnClickListener(monthSelectListener);
        this.octoberText.setOnClickListener(monthSelectListener);
        this.novemberText.setOnClickListener(monthSelectListener);
        this.decemberText.setOnClickListener(monthSelectListener);
    }

    // strips the leading zero of "01".."09"
    private String formatMonth(final String month) {
        String month_result = month;
        // Any input containing a zero other than "10" is cut to its second character, so "07"
        // gives "7". "11" and "12" pass unchanged. The rule assumes a two-character month.
        if (month.contains("0") && !month.equals("10")) {
            month_result = month.substring(1, 2);
        }
        return month_result;
    }

    /**
     * Static, package-visible entry so MonthSelectListener can reach the private selectMonthView.
     */
    static void applyMonthSelection(final MonthIncomeActivity activity, final String month) {
        activity.selectMonthView(month);
    }

    private void selectMonthView(final String month) {
        this.januaryText.setSelected(false);
        this.februaryText.setSelected(false);
        this.marchText.setSelected(false);
        this.aprilText.setSelected(false);
        this.mayText.setSelected(false);
        this.juneText.setSelected(false);
        this.julyText.setSelected(false);
        this.augustText.setSelected(false);
        this.septemberText.setSelected(false);
        this.octoberText.setSelected(false);
        this.novemberText.setSelected(false);
        this.decemberText.setSelected(false);

        // All labels are cleared first and at most one is selected; a value outside "1" to "12"
        // leaves none selected.
        if (month.equals("1")) {
            this.januaryText.setSelected(true);
        } else if (month.equals("2")) {
            this.februaryText.setSelected(true);
        } else if (month.equals("3")) {
            this.marchText.setSelected(true);
        } else if (month.equals("4")) {
            this.aprilText.setSelected(true);
        } else if (month.equals("5")) {
            this.mayText.setSelected(true);
        } else if (month.equals("6")) {
            this.juneText.setSelected(true);
        } else if (month.equals("7")) {
            this.julyText.setSelected(true);
        } else if (month.equals("8")) {
            this.augustText.setSelected(true);
        } else if (month.equals("9")) {
            this.septemberText.setSelected(true);
        } else if (month.equals("10")) {
            this.octoberText.setSelected(true);
        } else if (month.equals("11")) {
            this.novemberText.setSelected(true);
        } else if (month.equals("12")) {
            this.decemberText.setSelected(true);
        }
    }

    private void initData() {
        this.headerView.setTitle("月营业额");

        final String currentDate = StringUtils.getCurrentDate();
        // Expects a dash-separated date whose first two fields are the year and a two-digit month;
        // parseInt throws if the first field is not numeric.
        final String year_month[] = currentDate.split("-");
        this.year = Integer.parseInt(year_month[0]);
        this.yearText.setText(String.valueOf(this.year));
        // For example a month field of "03" becomes "3", the form selectMonthView and the request
        // use.
        this.selectedMonth = formatMonth(year_month[1]);
        this.loadIncome();
        this.selectMonthView(this.selectedMonth);
    }

    /**
     * Shows loading and issues one request for the current year and selectedMonth, with the third
     * argument passed as null. MonthIncomeCallback hides loading on both success and failure. Each
     * click starts a new request, and nothing here cancels an earlier one.
     */
    final void loadIncome() {
        this.showLoading();
        final MonthIncomeCallback monthIncomeCallback = new MonthIncomeCallback(this);

        // storeMode is read at call time, so changing it takes effect on the next load.
        if (this.storeMode) {
            ApiConfig.getRestService(this).getStoreProfit(String.valueOf(this.year),
                    this.selectedMonth, null, monthIncomeCallback);
        } else {
            ApiConfig.getRestService(this).getRunnerProfit(String.valueOf(this.year),
                    this.selectedMonth, null, monthIncomeCallback);
        }
    }

    public void setStoreMode(final boolean storeMode) {
        this.storeMode = storeMode;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_base_month);
        // initViews must run before initData, which writes to yearText and the month labels.
        // bindListeners runs last, after year and selectedMonth are set.
        this.initViews();
        this.initData();
        this.bindListeners();
    }
}
