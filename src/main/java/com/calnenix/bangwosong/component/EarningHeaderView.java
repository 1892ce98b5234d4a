/*
 * A header row that inflates view_earning_header into itself and shows an earnings label above an
 * amount. Callers fill it by calling setData after construction.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.util.NumberUtils;

public class EarningHeaderView extends LinearLayout {

    private TextView nameView;
    private TextView earningView;

    public EarningHeaderView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        bindViews(LayoutInflater.from(getContext()).inflate(
            LayoutIds.view_earning_header, this));
    }

    private void bindViews(View view) {
        nameView = (TextView) view.findViewById(ViewIds.tvName);
        earningView = (TextView) view.findViewById(ViewIds.tvEarning);
    }

    public void setData(int status, double salary) {
        // Status 0 selects the pending-settlement label, and any other value selects the settled
        // label, not only 1. The amount is the yuan sign followed by salary passed through
        // formatOneDecimal.
        nameView.setText(status == 0 ? "待结算收益" : "已结算收益");
        earningView.setText("￥" + NumberUtils.formatOneDecimal(salary));
    }
}
