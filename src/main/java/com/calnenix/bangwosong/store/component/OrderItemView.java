/*
 * A list row that renders one item of an order together with order-level details and store
 * actions. bind stores the order and a status code, then shows the header and footer only on the
 * order's first and last item. It fills in the item selected by order.position, sets the
 * accept/refuse buttons or a status label from the status, and toggles the urgent, add-on, remark
 * and delivery markers. Button clicks go through OrderItemClickListener, and confirmations are
 * posted by the dialog listeners, which read this row's order.
 */
package com.calnenix.bangwosong.store.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.util.DialogHelper;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.order.ConfirmOrderCodeActivity;

public class OrderItemView extends LinearLayout {
    private ImageView statusImage;
    private ImageView storeStatusImage;
    private TextView deliveryView;
    private TextView foodNumView;
    private TextView urgentView;
    private TextView addOrderView;
    private TextView itemNameView;
    private TextView productMoneyView;
    private TextView productNumView;
    /**
     * Package-visible so OrderItemClickListener can tell by identity which button was clicked.
     */
    TextView applyRefundView;
    private TextView remarkView;
    private LinearLayout headerLayout;
    private LinearLayout bottomLayout;
    private LinearLayout remarkLayout;

    private TextView storeSauceManView;
    private TextView storeTotalView;
    /**
     * Second action button, also compared by identity in OrderItemClickListener; its label and
     * action depend on status.
     */
    TextView storeGetOrderView;
    private TextView storeStatusView;
    private View remarkRow;

    /**
     * Set by bind only when orderItems is non-null; the dialog listeners read it for the order id,
     * and onActionClick reads it too.
     */
    Order order;
    /**
     * Status code from the last bind that had items; it decides what onActionClick does.
     */
    private int status;

    public OrderItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        bindViews(((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_order_item, this));
        bindListeners();
    }

    // 0: awaiting accept/refuse, 1: accepted (pickup code entry), 2: delivering, 3: completed
    private void updateStoreStatus(int status) {
        // Any status outside 0 to 3 touches none of these views, so they keep whatever an earlier
        // bind set.
        switch (status) {
            case 0:
                applyRefundView.setText("拒单");
                storeGetOrderView.setText("接单");
                setStoreStatusVisible(true);
                // setStoreStatusVisible hides the refuse button, so it must be shown again after
                // that call; swapping these two lines would leave only the accept button.
                applyRefundView.setVisibility(VISIBLE);
                break;
            case 1:
                storeGetOrderView.setText("录入取货码");
                // The refuse button stays hidden here because setStoreStatusVisible(true) hides
                // it.
                setStoreStatusVisible(true);
                break;
            case 2:
                applyRefundView.setVisibility(GONE);
                setStoreStatusVisible(false);
                storeStatusView.setText("配送中");
                storeStatusImage.setImageResource(R.drawable.ic_list_convey_2x);
                break;
            case 3:
                applyRefundView.setVisibility(GONE);
                setStoreStatusVisible(false);
                storeStatusView.setText("已完成");
                storeStatusImage.setImageResource(R.drawable.ic_list_finish_2x);
                break;
        }
    }

    private void bindViews(View root) {
        statusImage = (ImageView)root.findViewById(R.id.ivStatus);
        deliveryView = (TextView)root.findViewById(R.id.tvDelivery);
        foodNumView = (TextView)root.findViewById(R.id.tvFoodNum);
        urgentView = (TextView) root.findViewById(R.id.tvUrgent);
        addOrderView = (TextView) root.findViewById(R.id.tvAddOrder);
        itemNameView = (TextView)root.findViewById(R.id.tvOrderItemName);
        productMoneyView = (TextView) root.findViewById(R.id.tvProductMoney);
        productNumView = (TextView) root.findViewById(R.id.tvProductNum);
        applyRefundView = (TextView)root.findViewById(R.id.tvApplyRefund);
        remarkView = (TextView)root.findViewById(R.id.tvRemark);

        headerLayout = (LinearLayout)root.findViewById(R.id.llHeader);
        bottomLayout = (LinearLayout)root.findViewById(R.id.llBottom);
        remarkLayout = (LinearLayout)root.findViewById(R.id.llRemark);

        remarkRow = root.findViewById(R.id.lRemark);
        storeSauceManView = (TextView)root.findViewById(R.id.tvStoreSauceMan);
        storeTotalView = (TextView)root.findViewById(R.id.tvStoreTotal);
        storeGetOrderView = (TextView)root.findViewById(R.id.tvStoreGetOrder);
        storeStatusView = (TextView)root.findViewById(R.id.tvStoreStatus);
        storeStatusImage = (ImageView)root.findViewById(R.id.ivStoreStatus);

    }

    private void bindListeners() {
        OrderItemClickListener listener = new OrderItemClickListener(this);
        applyRefundView.setOnClickListener(listener);
        storeGetOrderView.setOnClickListener(listener);

    }

    private void showOrderInfo(Order order, int status) {
        updateStoreStatus(status);

        // singlePayTotal is appended as-is after the currency sign, with no number formatting.
        storeTotalView.setText("￥" + order.singlePayTotal);
        // An order with no runner shows an empty courier name.
        storeSauceManView.setText(order.runner != null ? StringUtils.orEmpty(order.runner.nickname) : "");
    }

    /**
     * Status 0 asks for confirmation and leaves posting the acceptance to
     * ReceiveOrderDialogListener. Status 1 opens the pickup-code screen with the order id, which
     * must parse as an int. Other statuses do nothing.
     */
    final void onActionClick() {
        if (status == 0) {
            DialogHelper.showConfirmDialog(getContext(), getResources().getString(R.string.receive_order_hint),
                    new ReceiveOrderDialogListener(this));
        }
        if (status == 1) {
            Intent intent = new Intent(getContext(), ConfirmOrderCodeActivity.class);
            intent.putExtra("EXTRA_KEY_INT", Integer.parseInt(order.id));
            getContext().startActivity(intent);
        }
    }

    private void setOrderItemData(Order order) {
        // order.position selects which item this row shows and must be a valid index into
        // orderItems, or get throws IndexOutOfBoundsException.
        OrderItem orderItem = order.orderItems.get(order.position);
        int itemNum = orderItem.quantity;
        float itemMoney = orderItem.totalPrice;
        Food food = orderItem.food;
        int refundStatus = orderItem.refundStatus;

        // 0: refund in progress, 1: refunded
        if (refundStatus == 0) {
            statusImage.setVisibility(VISIBLE);
            statusImage.setImageResource(R.drawable.ic_refunding);
        } else if (refundStatus == 1) {
            statusImage.setVisibility(VISIBLE);
            statusImage.setImageResource(R.drawable.ic_refunded);
        } else {
            // Any other refund status hides the badge with INVISIBLE, so its space stays reserved
            // in the layout.
            statusImage.setVisibility(INVISIBLE);
        }
        // A missing food shows an empty name.
        itemNameView.setText(StringUtils.orEmpty(food == null ? null : food.foodName));
        productMoneyView.setText("￥" + itemMoney);
        productNumView.setText("x" + itemNum);
    }

    /**
     * When pending is true, the action button shows and the status label and icon are hidden;
     * false does the reverse. Either way the refuse button is hidden.
     */
    private void setStoreStatusVisible(boolean pending) {
        applyRefundView.setVisibility(GONE);
        storeGetOrderView.setVisibility(pending?VISIBLE:GONE);
        storeStatusView.setVisibility(pending?GONE:VISIBLE);
        storeStatusImage.setVisibility(pending?GONE:VISIBLE);
    }

    private void setVisibleStatus(Order order) {
        // Items of one order appear as consecutive rows. A single-item order gets both header and
        // footer; with three items, position 0 shows only the header, 2 only the footer, and 1
        // neither.
        if (order.orderItems.size() == 1) {
            bottomLayout.setVisibility(VISIBLE);
            headerLayout.setVisibility(VISIBLE);
        } else {
            if ( order.position == 0) {
                bottomLayout.setVisibility(GONE);
                headerLayout.setVisibility(VISIBLE);
            } else if (order.position == order.orderItems.size() - 1) {
                bottomLayout.setVisibility(VISIBLE);
                headerLayout.setVisibility(GONE);
            } else {
                bottomLayout.setVisibility(GONE);
                headerLayout.setVisibility(GONE);
            }
        }
    }

    public void bind(Order order, int status) {
        if (order != null) {
            // The tag is set before the orderItems check, so an order without items is still
            // tagged while the views and fields keep their previous state.
            setTag(order);
            if (order.orderItems != null) {
                this.order = order;
                this.status = status;

                // These steps index into orderItems, so they run only after it is known to be
                // non-null.
                setVisibleStatus(order);
                setOrderItemData(order);
                showOrderInfo(order, status);
                // Concatenation with an empty string turns the count into text.
                foodNumView.setText("" + order.foodCount);
                // A nonzero flag shows the urgent or add-on marker, and zero hides it.
                urgentView.setVisibility(order.isUrgent == 0?GONE:VISIBLE);
                addOrderView.setVisibility(order.spellOrderId == 0 ?GONE:VISIBLE);
                remarkView.setText(StringUtils.orEmpty(order.remark));
                // Both the remark block and its row are hidden when the remark is null or empty.
                remarkLayout.setVisibility(TextUtils.isEmpty(order.remark)?GONE:VISIBLE);
                remarkRow.setVisibility(TextUtils.isEmpty(order.remark)?GONE:VISIBLE);

                // the delivery tag is shown only for pay type 2
                deliveryView.setVisibility(order.payType == 2? VISIBLE :GONE);
            }
        }
    }

}
