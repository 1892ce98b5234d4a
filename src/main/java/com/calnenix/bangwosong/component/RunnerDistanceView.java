/*
 * A row that shows either a store or a customer address, a pickup or delivery label, a distance,
 * and a call button. The two-argument constructor reads distance_visible from XML before
 * inflating, because bindViews applies that flag to the distance container. The one-argument
 * constructor leaves the flag false, so the container starts hidden. bindOrder fills the row in
 * one of three modes and saves the number for the call button in phone, which
 * RunnerDistanceCallListener reaches through this view.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.StyleableIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtils;

/**
 * 跑男距离视图
 */
public class RunnerDistanceView extends LinearLayout {

    private LinearLayout distanceContainer;
    private TextView typeView;          // 取/送
    private TextView distanceView;
    private TextView storeNameView;
    private TextView storePlaceView;
    private ImageView phoneButton;      // 电话按钮
    private TextView phoneText;
    /**
     * The number the call button uses. bindOrder sets it from the store or the delivery address,
     * and it keeps its previous value when that source is null.
     */
    String phone;                    // 联系电话
    /**
     * Read only during construction. It defaults to true when the view is created from XML and
     * stays false when it is created in code.
     */
    private boolean distanceVisible;

    public RunnerDistanceView(Context context) {
        super(context);
        inflateLayout();
    }

    public RunnerDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.RunnerDistanceView);
        try {
            distanceVisible = ta.getBoolean(StyleableIds.RunnerDistanceView_distance_visible, true);
        } finally {
            ta.recycle();
        }
        inflateLayout();
    }

    private void bindViews(View view) {
        distanceContainer = (LinearLayout) view.findViewById(ViewIds.llDistance);
        typeView = (TextView) view.findViewById(ViewIds.tvType);
        distanceView = (TextView) view.findViewById(ViewIds.tvDistance);
        storeNameView = (TextView) view.findViewById(ViewIds.tvStoreName);
        storePlaceView = (TextView) view.findViewById(ViewIds.tvStorePlace);
        // These two lookups search this view rather than the inflated result. inflate with this
        // view as root returns this view, so both find the same children.
        phoneButton = (ImageView) findViewById(ViewIds.ivPhone);
        phoneText = (TextView) findViewById(ViewIds.tvPhone);
        distanceContainer.setVisibility(distanceVisible ? View.VISIBLE : View.GONE);
    }

    private void inflateLayout() {
        View view = LayoutInflater.from(getContext()).inflate(
            LayoutIds.view_runner_distance, this);

        bindViews(view);
        setListeners();
    }

    private void setListeners() {
        phoneButton.setOnClickListener(new RunnerDistanceCallListener(this));

    }

    private void setStoreData(Store store) {
        storeNameView.setText(StringUtils.orEmpty(store.name));
        storePlaceView.setText(StringUtils.orEmpty(store.address));
        // This replaces any number kept from an earlier bind.
        phone = StringUtils.orEmpty(store.phone);
    }

    public void hideDistance() {
        distanceView.setVisibility(View.GONE);
    }

    public void bindOrder(Order order, int orderType) {
        // Mode 0 shows the store, the store distance and the 取 label. Mode 1 shows the delivery
        // address, the user distance and the 送 label. Any other mode hides the distance container
        // and shows only the store.
        if (orderType == 0) {
            distanceView.setText(NumberUtils.formatDistance(order.distanceStore));
            typeView.setText("取");
            if (order.store != null) {
                setStoreData(order.store);
            }
        } else if (orderType == 1) {
            distanceView.setText(NumberUtils.formatDistance(order.distanceUser));
            typeView.setText("送");
            if (order.address != null) {
                storeNameView.setText(StringUtils.orEmpty(order.address.username));
                // setMaxEms(4) and the visible phoneText are never reset by the other modes, so a
                // row reused for a store keeps them.
                storeNameView.setMaxEms(4);
                phoneText.setText(StringUtils.orEmpty(order.address.phone));
                phoneText.setVisibility(View.VISIBLE);
                storePlaceView.setText(StringUtils.orEmpty(order.address.detail));
                phone = StringUtils.orEmpty(order.address.phone);
            }
        } else {
            // This hides the whole distance container, whereas hideDistance hides only the
            // distance text.
            distanceContainer.setVisibility(View.GONE);
            if (order.store != null) {
                setStoreData(order.store);
            }
        }
        // The call button is hidden only once the order is finished (status 3).
        phoneButton.setVisibility(order.orderStatus != 3 ? View.VISIBLE : View.GONE);
    }
}
