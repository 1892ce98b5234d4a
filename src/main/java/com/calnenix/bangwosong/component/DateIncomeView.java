/*
 * Shows one income record as two lines of text: the amount after a yuan sign, and a count of
 * finished orders. The layout is inflated once in the constructor. After that, setData may be
 * called any number of times, and each call overwrites both texts.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Income;

/**
 * Turnover of one day or month: the amount and the number of finished orders.
 */
public class DateIncomeView extends LinearLayout {

    private TextView incomeView;
    private TextView orderCountView;

    public DateIncomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        // With this view as the root, the layout's views are attached inside this LinearLayout, so
        // the two lookups below find them among its children.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.view_date_income, this);
        incomeView = (TextView) view.findViewById(ViewIds.tvIncome);
        orderCountView = (TextView) view.findViewById(ViewIds.tvOrderNum);
    }

    /**
     * A null income, as when the server has no data for the date, shows zeros.
     */
    public void setData(Income income) {
        // money is a float, so its text comes from Float.toString: 12.5 shows as ￥12.5, and zero
        // shows as ￥0.0.
        float money = income == null ? 0 : income.money;
        int orderCount = income == null ? 0 : income.orderCount;
        incomeView.setText("￥" + money);
        orderCountView.setText("共完成" + orderCount + "个订单");
    }
}
