/*
 * Shows one order's header, items and footer in a list, lets the store accept or refuse the order,
 * and then moves on to pickup-code entry. The detail request starts from initData.
 * StoreOrderDetailCallback returns through bindOrderDetail, and OrderStatusCallback returns
 * through applyAcceptedStatus. needRefresh records whether the order changed here, and exits go
 * through finishWithResult, which posts an OrderUpdateEvent on EventBus with that flag and the
 * order id before finishing.
 */
package com.calnenix.bangwosong.store.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.adapter.OrderItemAdapter;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.component.OrderDetailFooterView;
import com.calnenix.bangwosong.component.OrderDetailHeaderTopView;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.model.value.OrderUpdateEvent;
import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class StoreOrderDetailActivity extends PushBaseActivity {
    /**
     * Starts empty so the adapter can be attached before the detail arrives; showOrder then swaps
     * in the server's list.
     */
    private List<OrderItem> orderItems = new ArrayList<>();
    private OrderItemAdapter orderItemAdapter;
    private OrderDetailHeaderTopView orderHeaderView;
    private OrderDetailFooterView footerView;
    private ListView orderItemList;
    TextView notGetOrderText, getOrderText, showNumberText;
    private String orderFoodCode;
    private LinearLayout bottomLayout;
    private RelativeLayout bottomContainer;
    /**
     * Set only in showOrder by parsing order.id, so it stays 0 until the detail loads;
     * acceptOrder, openPickupCodeActivity and finishWithResult all read it.
     */
    int orderId;
    private int entryTag; // 订单从哪里来
    /**
     * Set to true only by handleAcceptedStatus for acceptCode.
     */
    private boolean needRefresh;

    /**
     * Codes sent to acceptOrRefuseOrder. handleAcceptedStatus keeps the screen open only for
     * acceptCode.
     */
    static int refuseCode = -1;
    static int acceptCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_store);

        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        orderItemList = (ListView) findViewById(R.id.lvOrderDetail);
        notGetOrderText = (TextView) findViewById(R.id.tvNotGetOrder);
        getOrderText = (TextView) findViewById(R.id.tvGetOrder);
        bottomLayout = (LinearLayout) findViewById(R.id.layoutBottom);
        showNumberText = (TextView) findViewById(R.id.tvShowNumber);
        bottomContainer = (RelativeLayout) findViewById(R.id.rlBottom);
        orderHeaderView = new OrderDetailHeaderTopView(this);
        footerView = new OrderDetailFooterView(this);
        orderItemAdapter = new OrderItemAdapter();
    }

    private void showOrder(Order order) {
        if (order != null) {
            // The bottom area is made visible first, so showBottomBar can hide it again for
            // statuses other than 0 and 1.
            bottomContainer.setVisibility(View.VISIBLE);
            orderItemList.setVisibility(View.VISIBLE);
            orderFoodCode = order.getFoodCode;
            // Integer.parseInt throws NumberFormatException if order.id is not a decimal integer.
            orderId = Integer.parseInt(order.id);
            orderHeaderView.bindOrder(order, entryTag);
            footerView.setData(order, entryTag);
            showBottomBar(order.orderStatus);
            // A null item list keeps whatever items are already shown.
            if (order.orderItems != null) {
                orderItems = order.orderItems;
                orderItemAdapter.setItems(this, orderItems);
                orderItemAdapter.notifyDataSetChanged();
            }
        }
    }

    // 供同包的回调显示订单详情
    static void bindOrderDetail(StoreOrderDetailActivity activity, Order order) {
        activity.showOrder(order);
    }

    private void showBottomBar(int status) {
        // Status 0 shows bottomLayout and hides the number button, status 1 does the reverse, and
        // any other status hides the whole bottom container.
        if (status == 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            showNumberText.setVisibility(View.GONE);
        } else if (status == 1) {
            bottomLayout.setVisibility(View.GONE);
            showNumberText.setVisibility(View.VISIBLE);
        } else {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    private void initData() {
        headerView.setTitle("订单详情");
        Intent intent = getIntent();
        // The id is read into a local and passed to the request; the orderId field stays unset
        // until showOrder fills it.
        int orderId = intent.getIntExtra("EXTRA_KEY_INT", 0);
        entryTag = getIntent().getIntExtra("EXTRA_TAG", 0);
        loadOrderDetail(orderId);
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        addHeaderAndFooter();
        orderItemAdapter.setItems(this, orderItems);
        orderItemList.setAdapter(orderItemAdapter);
    }

    private void addHeaderAndFooter() {
        orderItemList.addHeaderView(orderHeaderView);
        orderItemList.addFooterView(footerView);
    }

    private void initListeners() {
        StoreOrderDetailClickListener clickListener = new StoreOrderDetailClickListener(this);
        notGetOrderText.setOnClickListener(clickListener);
        getOrderText.setOnClickListener(clickListener);
        showNumberText.setOnClickListener(clickListener);
    }

    final void loadOrderDetail(int orderId) {
        showLoading();
        ApiConfig.getRestService(this).orderDetail(orderId, new StoreOrderDetailCallback(this));
    }

    final void acceptOrder(int code) {
        // The same service call handles both accept and refuse. code is passed through unchanged
        // and also kept in OrderStatusCallback for the follow-up step.
        showLoading();
        // 接受订单和拒绝发布的订单都调用这个接口
        ApiConfig.getRestService(this).acceptOrRefuseOrder(code, 0, orderId, new OrderStatusCallback(this, code));
    }

    /**
     * After a reply to acceptOrRefuseOrder: acceptCode keeps the screen and marks the list for
     * refresh. Any other code closes with refresh requested.
     */
    private void handleAcceptedStatus(int status) {
        bottomLayout.setVisibility(View.GONE);
        if (status == acceptCode) {
            showNumberText.setVisibility(View.VISIBLE);
            needRefresh = true;
        } else {
            finishWithResult(true);
        }
    }

    // 供同包的回调处理接单结果
    static void applyAcceptedStatus(StoreOrderDetailActivity activity, int status) {
        activity.handleAcceptedStatus(status);
    }

    /**
     * 显示下一步，扫描接取商品
     */
    final void openPickupCodeActivity() {
        Intent confirmIntent = new Intent(this, ConfirmOrderCodeActivity.class);
        confirmIntent.putExtra("EXTRA_KEY_INT", orderId);
        startActivity(confirmIntent);
        // The pickup screen is started before this one finishes, and the posted event carries
        // needRefresh so the list reflects an accept made here.
        finishWithResult(needRefresh);
    }

    @Override
    public void finishActivity() {
        // Every exit posts needRefresh, so a list that was changed here can reload.
        finishWithResult(needRefresh);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult(needRefresh);
    }

    private void finishWithResult(boolean flag) {
        // orderId is still 0 here if the detail never loaded.
        OrderUpdateEvent entry = new OrderUpdateEvent(flag, String.valueOf(orderId));
        EventBus.getDefault().post(entry);
        finish();
    }
}
