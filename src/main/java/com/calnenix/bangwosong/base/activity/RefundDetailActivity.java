/*
 * Shows the refund details of one order. onCreate reads an order id and a type from the launching
 * intent. When the id is non-zero it requests the order's details with an OrderCallback, and
 * applyRefund leads into showRefund, which fills the views. findViews must run before initViews,
 * because initViews attaches the RefundItemAdapter to the list found there. The data layout is
 * made visible only when an order with a refund is shown.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableResources;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.adapter.RefundItemAdapter;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.component.ChildListView;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.model.Refund;
import com.calnenix.bangwosong.model.Runner;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.StringUtils;

import java.util.ArrayList;

public class RefundDetailActivity extends BaseActivity {
    private ImageView titleImage;
    private TextView titleText;
    private TextView refundStartText;
    private TextView refundEndText;
    private TextView orderNumberText;
    private TextView storeNameText;
    private TextView storePhoneText;
    private TextView storeAddressText;
    private TextView runnerNameText;
    private TextView runnerPhoneText;
    private TextView remarkText;
    private TextView adviceText;
    private ChildListView refundList;
    private LinearLayout refundStartLayout;
    private LinearLayout refundEndLayout;
    private LinearLayout runnerNameLayout;
    private LinearLayout runnerPhoneLayout;
    private LinearLayout dataLayout;
    private ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
    private RefundItemAdapter adapter;

    /**
     * The type is not part of the request; it is handed to OrderCallback along with the activity.
     */
    private void loadRefund(int orderId, int type) {
        this.showLoading();
        ApiConfig.getRestService(this).orderDetail(orderId, new OrderCallback(this, type));
    }

    /**
     * Static, package-visible entry to the private showRefund for classes in this package.
     */
    static void applyRefund(RefundDetailActivity activity, Order order, int type) {
        activity.showRefund(order, type);
    }

    private void showRefund(Order order, int type) {
        Refund refund = order.refund;
        Store store = order.store;
        Runner runner = order.runner;
        // When the order has no refund, nothing is updated, including the data layout's
        // visibility.
        if (refund != null) {
            // Status 1 shows the finish icon and the end time. Any other status shows only the
            // start time, so exactly one of the two time rows is visible.
            if (refund.refundStatus == 1) {
                this.titleImage.setImageResource(DrawableResources.ic_list_finish_2x);
                // A non-zero total with a payType other than 2 gets the refund title. A zero total
                // or payType 2 gets the cancellation title instead.
                if (order.totalPrice != 0.0 && order.payType != 2) {
                    this.titleText.setText("退款成功");
                } else {
                    this.titleText.setText("取消成功");
                }
                this.refundEndText.setText(StringUtils.formatTime(refund.updateTime));
                this.refundStartLayout.setVisibility(View.GONE);
                this.refundEndLayout.setVisibility(View.VISIBLE);
            } else {
                this.refundStartText.setText(StringUtils.formatTime(refund.createTime));
                this.refundStartLayout.setVisibility(View.VISIBLE);
                this.refundEndLayout.setVisibility(View.GONE);
            }
            this.orderNumberText.setText(order.orderNumber);
            this.remarkText.setText(refund.remark);
            this.adviceText.setText(refund.advice);
            // The store rows are written only when a store is present; otherwise they keep their
            // existing text.
            if (store != null) {
                this.storeNameText.setText(store.name);
                this.storePhoneText.setText(store.phone);
                storeAddressText.setText(store.address);
            }
            // The runner rows show only when all of these hold: a runner exists, the refund type
            // is not 1, the order status is neither 0 nor 1, and isRunnerRefuse equals 1. For
            // example, status 2 with isRunnerRefuse 0 hides them.
            if (runner == null || refund.type == 1
                    || order.orderStatus == 0 || order.orderStatus == 1
                    || order.isRunnerRefuse != 1) {
                this.runnerNameLayout.setVisibility(View.GONE);
                this.runnerPhoneLayout.setVisibility(View.GONE);
            } else {
                this.runnerNameLayout.setVisibility(View.VISIBLE);
                this.runnerPhoneLayout.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns a null nickname or phone into the text
                // "null" instead of throwing.
                this.runnerNameText.setText("" + runner.nickname);
                this.runnerPhoneText.setText("" + runner.phone);
            }
            if(order.orderItems != null){
                // The cast requires orderItems to be an ArrayList at runtime; any other List
                // implementation throws a ClassCastException.
                this.adapter.setItems((ArrayList<OrderItem>) order.orderItems);
                this.adapter.notifyDataSetChanged();
            }
            this.dataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        this.headerView.setTitle("退款详情");
        this.adapter = new RefundItemAdapter();
        this.refundList.setAdapter(this.adapter);
    }

    private void findViews() {
        this.titleImage = (ImageView) this.findViewById(ViewIds.ivTitle);
        this.titleText = (TextView) this.findViewById(ViewIds.tvTitle);
        this.refundStartText = (TextView) this.findViewById(ViewIds.tvRefundStrartTime);
        this.refundEndText = (TextView) this.findViewById(ViewIds.tvRefundEndTime);
        this.orderNumberText = (TextView) this.findViewById(ViewIds.tvOrderNumber);
        this.storeNameText = (TextView) this.findViewById(ViewIds.tvStoreName);
        this.storePhoneText = (TextView) this.findViewById(ViewIds.tvStorePhone);
        storeAddressText = (TextView) findViewById(ViewIds.tvStoreAddress);
        this.runnerNameText = (TextView) this.findViewById(ViewIds.tvRunnerName);
        this.runnerPhoneText = (TextView) this.findViewById(ViewIds.tvRunnerPhone);
        this.remarkText = (TextView) this.findViewById(ViewIds.tvRemark);
        this.adviceText = (TextView) this.findViewById(ViewIds.tvAdvice);
        this.refundEndLayout = (LinearLayout) this.findViewById(ViewIds.llRefundEndTime);
        this.refundStartLayout = (LinearLayout) this.findViewById(ViewIds.llRefundStartTime);
        this.runnerNameLayout = (LinearLayout) this.findViewById(ViewIds.llRunnerName);
        this.runnerPhoneLayout = (LinearLayout) this.findViewById(ViewIds.llRunnerPhone);
        this.dataLayout = (LinearLayout) this.findViewById(ViewIds.llData);
        this.refundList = (ChildListView) this.findViewById(ViewIds.lvRefund);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_refund_detail);
        findViews();
        initViews();
        // Both extras default to 0. With an id of 0 no request is made, and the views keep their
        // layout content.
        int orderId = getIntent().getIntExtra("EXTRA_KEY_INT", 0);
        int type = getIntent().getIntExtra("type", 0);
        if (orderId != 0) {
            loadRefund(orderId, type);
        }
    }
}
