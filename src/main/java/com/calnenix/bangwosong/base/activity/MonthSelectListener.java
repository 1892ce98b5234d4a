/*
 * One click listener shared by all twelve month labels. It identifies the clicked label by
 * reference, stores that month's number as a string in selectedMonth, highlights it and reloads
 * income for the current year.
 */
package com.calnenix.bangwosong.base.activity;

import android.view.View;

class MonthSelectListener implements View.OnClickListener {
    final MonthIncomeActivity activity;

    MonthSelectListener(final MonthIncomeActivity monthIncomeActivity) {
        super();
        this.activity = monthIncomeActivity;
    }

    @Override
    public void onClick(final View view) {
        // Views are compared by identity with the activity's fields, so only labels found in
        // initViews match. A click from any other view keeps the previous selectedMonth but still
        // reloads.
        if (view == this.activity.januaryText) {
            this.activity.selectedMonth = "1";
        } else if (view == this.activity.februaryText) {
            this.activity.selectedMonth = "2";
        } else if (view == this.activity.marchText) {
            this.activity.selectedMonth = "3";
        } else if (view == this.activity.aprilText) {
            this.activity.selectedMonth = "4";
        } else if (view == this.activity.mayText) {
            this.activity.selectedMonth = "5";
        } else if (view == this.activity.juneText) {
            this.activity.selectedMonth = "6";
        } else if (view == this.activity.julyText) {
            this.activity.selectedMonth = "7";
        } else if (view == this.activity.augustText) {
            this.activity.selectedMonth = "8";
        } else if (view == this.activity.septemberText) {
            this.activity.selectedMonth = "9";
        } else if (view == this.activity.octoberText) {
            this.activity.selectedMonth = "10";
        } else if (view == this.activity.novemberText) {
            this.activity.selectedMonth = "11";
        } else if (view == this.activity.decemberText) {
            this.activity.selectedMonth = "12";
        }
        // The highlight and the request both read selectedMonth, so it has to be assigned before
        // these two calls.
        MonthIncomeActivity.applyMonthSelection(this.activity, this.activity.selectedMonth);
        this.activity.loadIncome();
    }
}
