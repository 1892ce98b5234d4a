/*
 * A LinearLayout that inflates a header layout into itself and shows one text line set through
 * setData.
 */
package com.calnenix.bangwosong.store.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.util.StringUtils;

public class DishesHeaderView extends LinearLayout {

    private TextView headerText;

    public DishesHeaderView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the layout to this view; initView runs from the
        // constructor, so headerText is bound before any setData call.
        View view = inflater.inflate(R.layout.view_dishes_right_header,this);
        bindViews(view);
    }

    private void bindViews(View view) {
        headerText = (TextView) view.findViewById(R.id.tvHeader);
    }

    /**
     * The name passes through StringUtils.orEmpty before being shown.
     */
    public void setData(String name) {
        headerText.setText(StringUtils.orEmpty(name));
    }

}
