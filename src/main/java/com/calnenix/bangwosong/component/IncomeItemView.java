/*
 * A list row that inflates view_earning and shows one Income record: its date, its completed order
 * count and its money. Each value is joined into display text as a raw field value.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Income;

public class IncomeItemView extends LinearLayout {

    private TextView timeView;
    private TextView orderCountView;
    private TextView priceView;

    public IncomeItemView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        bindViews(LayoutInflater.from(getContext()).inflate(
            LayoutIds.view_earning, this));
    }

    private void bindViews(View view) {
        timeView = (TextView) view.findViewById(ViewIds.tvTime);
        orderCountView = (TextView) view.findViewById(ViewIds.tvOrderNum);
        priceView = (TextView) view.findViewById(ViewIds.tvPrice);
    }

    public void setData(Income income) {
        // Year, month and day are joined with hyphens and no zero padding, so a month of 3 appears
        // as 3 rather than 03.
        timeView.setText(income.year + "-" + income.month + "-" + income.day);
        orderCountView.setText("共完成" + income.orderCount + "个订单");
        // money is appended after the yuan sign as is, with no decimal formatting applied.
        priceView.setText("￥" + income.money);
    }
}
