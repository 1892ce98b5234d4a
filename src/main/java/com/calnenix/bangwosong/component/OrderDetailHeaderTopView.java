/*
 * The top section of an order detail screen. bindOrder stores the order type and the refusal
 * flags, then drives everything else. setOrderTypeVisible picks which pickup, delivery, place and
 * runner subviews appear for type 0, 1 or 2. updateStatus then sets the title and status icon from
 * orderStatus, and setPriceText chooses the price fields. The status methods read orderType,
 * storeRefuse and runnerRefuse, so they depend on bindOrder having set these first, and they may
 * hide subviews that setOrderTypeVisible has just shown.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableResources;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.TimeUtils;

public class OrderDetailHeaderTopView extends LinearLayout {

    private View spellFailView; // 拼单失败的view
    private TextView spellFailText; // 拼单失败text
    private TextView deliveryView;
    private TextView urgentView;
    private TextView addOrderView; // 联单
    private TextView titleView;
    private TextView orderTimeView;
    private TextView orderNumberView;
    private TextView priceView;
    private TextView transportPriceView;
    private ImageView statusImage;
    /**
     * These rows are bound in three modes. Mode 0 shows the store with its distance, mode 1 the
     * delivery address with its distance, and mode 2 the store with the distance hidden.
     */
    private RunnerDistanceView getDistanceView;
    private RunnerDistanceView giveDistanceView;
    private RunnerDistanceView placeDistanceView;
    private RunnerDetailView runnerDetailView;
    /**
     * The order type from the last bindOrder call, which every status method branches on. Only 0,
     * 1 and 2 get their own subview layout.
     */
    private int orderType;
    /**
     * Copies of the order's isStoreRefuse and isRunnerRefuse flags, taken in bindOrder and read by
     * setPendingStatus.
     */
    private int storeRefuse;
    private int runnerRefuse;

    public OrderDetailHeaderTopView(Context context) {
        super(context);
        inflateLayout();
    }

    public OrderDetailHeaderTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        View view = LayoutInflater.from(getContext()).inflate(
            LayoutIds.view_order_detail_header_top, this);

        bindViews(view);
    }

    private void bindViews(View view) {
        spellFailView = view.findViewById(ViewIds.vSpellFail);
        spellFailText = (TextView) view.findViewById(ViewIds.tvSpellFail);
        deliveryView = (TextView) view.findViewById(ViewIds.tvDelivery);
        urgentView = (TextView) view.findViewById(ViewIds.tvUrgent);
        addOrderView = (TextView) view.findViewById(ViewIds.tvAddOrder);
        titleView = (TextView) view.findViewById(ViewIds.tvTitle);
        orderTimeView = (TextView) view.findViewById(ViewIds.tvOrderTime);
        orderNumberView = (TextView) view.findViewById(ViewIds.tvOrderNumber);
        priceView = (TextView) view.findViewById(ViewIds.tvOrderPrice);
        transportPriceView = (TextView) view.findViewById(ViewIds.tvTransportPrice);
        statusImage = (ImageView) view.findViewById(ViewIds.ivTitle);

        getDistanceView = (RunnerDistanceView) view.findViewById(ViewIds.viewGet);
        giveDistanceView = (RunnerDistanceView) view.findViewById(ViewIds.viewGive);
        placeDistanceView = (RunnerDistanceView) view.findViewById(ViewIds.viewPlace);
        runnerDetailView = (RunnerDetailView) view.findViewById(ViewIds.viewRunnerDetail);
    }

    /**
     * The finished state (orderStatus 3) looks the same for every order type.
     */
    private void setFinishedStatus() {
        statusImage.setImageResource(DrawableResources.ic_list_finish_2x);
        titleView.setText("已完成");
    }

    private void setPendingStatus(Order order) {
        statusImage.setImageResource(DrawableResources.ic_list_order);
        // A type 1 order whose flags are store 0 and runner 1 is treated as waiting on the store.
        // Its title depends on isSupermarket, and both the place row and the runner card are
        // hidden.
        if (orderType == 1 && storeRefuse == 0 && runnerRefuse == 1) {
            if (order.isSupermarket == 1) {
                titleView.setText("正在出货...");
            } else {
                titleView.setText("等待商家接单");
            }
            placeDistanceView.setVisibility(View.GONE);
            runnerDetailView.setVisibility(View.GONE);
        } else if (orderType == 2) {
            long currentTimeMillis = System.currentTimeMillis();
            // The spell window is tested strictly. The grouping title appears only when now is
            // after spellOrderBeginTime and before spellOrderEndTime; any other time, including
            // exactly on either bound, gets the cooking title.
            if ((TimeUtils.toMillis(order.spellOrderBeginTime) < currentTimeMillis
                && TimeUtils.toMillis(order.spellOrderEndTime) > currentTimeMillis)) {
                titleView.setText("正在拼单中");
            } else {
                titleView.setText("菜品制作中");
            }
            runnerDetailView.setVisibility(View.GONE);
            // This replaces the icon set at the top of the method, so pending type 2 orders show
            // the in-progress icon.
            statusImage.setImageResource(DrawableResources.ic_list_ing_2x);
        } else {
            // Type 0, and type 1 with any other combination of refusal flags, falls through to the
            // plain pending title.
            titleView.setText("待接单");
        }
    }

    private void setPriceText(Order order, int orderType) {
        // Type 0 shows singlePayTotal with a note that delivery is excluded. Other types show
        // totalPrice plus the express fee; for example, express 5 gives (含￥5 配送费), and express 0
        // gives the free-delivery note.
        if (orderType == 0) {
            transportPriceView.setText("(不含配送费)");
            priceView.setText("￥" + order.singlePayTotal);
        } else {
            transportPriceView.setText(order.express != 0 ? "(含￥" + order.express
                + " 配送费)" : "(免配送费)");
            priceView.setText("￥" + order.totalPrice);
        }
    }

    private void setPreparingStatus(Order order) {
        statusImage.setImageResource(DrawableResources.ic_list_ing_2x);
        // An orderType outside 0 to 2 leaves the title as it was, and only the icon changes.
        if (orderType == 0) {
            titleView.setText("制作中");
        } else if (orderType == 1) {
            titleView.setText("待取餐");
        } else if (orderType == 2) {
            long currentTimeMillis = System.currentTimeMillis();
            // This uses the same strict spell-window test as setPendingStatus. Here the runner
            // card is shown inside the window and hidden outside it, which overrides what
            // setOrderTypeVisible chose.
            if ((TimeUtils.toMillis(order.spellOrderBeginTime) < currentTimeMillis
                && TimeUtils.toMillis(order.spellOrderEndTime) > currentTimeMillis)) {
                titleView.setText("正在拼单中");
                runnerDetailView.setVisibility(View.VISIBLE);
            } else {
                titleView.setText("菜品制作中");
                runnerDetailView.setVisibility(View.GONE);
            }
        }
    }

    private void setDeliveringStatus(Order order) {
        statusImage.setImageResource(DrawableResources.ic_list_convey_2x);
        if (orderType == 1) {
            titleView.setText("待配送");
        } else if (orderType == 2) {
            titleView.setText("配送中");
            // A type 2 order with a non-empty refundId hides the runner card while it is being
            // delivered.
            if (!TextUtils.isEmpty(order.refundId)) {
                runnerDetailView.setVisibility(View.GONE);
            }
        } else {
            titleView.setText("配送中");
        }
    }

    private void setOrderTypeVisible(Order order) {
        // An orderType other than 0, 1 or 2 matches no case, so every subview keeps its previous
        // visibility.
        switch (orderType) {
        case 0:
            getDistanceView.setVisibility(View.GONE);
            giveDistanceView.setVisibility(View.GONE);
            placeDistanceView.setVisibility(View.GONE);
            // The runner card is shown and bound only when the order carries a runner. Otherwise
            // its visibility is left untouched.
            if (order.runner != null) {
                runnerDetailView.setVisibility(View.VISIBLE);
                runnerDetailView.bindRunner(order, orderType);
            }
            break;
        case 1:
            getDistanceView.setVisibility(View.VISIBLE);
            giveDistanceView.setVisibility(View.VISIBLE);
            placeDistanceView.setVisibility(View.GONE);
            runnerDetailView.setVisibility(View.GONE);
            getDistanceView.bindOrder(order, 0);
            giveDistanceView.bindOrder(order, 1);
            // For a finished type 1 order, both rows stay visible but their distance text is
            // hidden.
            if (order.orderStatus == 3) {
                getDistanceView.hideDistance();
                giveDistanceView.hideDistance();
            }
            break;
        case 2:
            getDistanceView.setVisibility(View.GONE);
            giveDistanceView.setVisibility(View.GONE);
            // The place row is hidden while orderStatus is 1, yet it is still bound in every case.
            placeDistanceView.setVisibility(order.orderStatus != 1 ? View.VISIBLE : View.GONE);
            placeDistanceView.bindOrder(order, 2);
            if (order.runner != null) {
                runnerDetailView.setVisibility(View.VISIBLE);
                runnerDetailView.bindRunner(order, orderType);
            }
            break;
        }
    }

    public void updateStatus(Order order) {
        // An orderStatus outside 0 to 3 leaves both the title and the icon untouched.
        switch (order.orderStatus) {
        case 0:
            setPendingStatus(order);
            break;
        case 1:
            setPreparingStatus(order);
            break;
        case 2:
            setDeliveringStatus(order);
            break;
        case 3:
            setFinishedStatus();
            break;
        }
    }

    public void bindOrder(Order order, int orderType) {
        this.orderType = orderType;
        // A null order updates only orderType, and all views keep their earlier content.
        if (order != null) {
            storeRefuse = order.isStoreRefuse;
            runnerRefuse = order.isRunnerRefuse;
            setOrderTypeVisible(order);
            updateStatus(order);
            setPriceText(order, orderType);
            // The delivery tag appears only for payType 2. The urgent and joint-order tags appear
            // for any non-zero isUrgent or spellOrderId.
            deliveryView.setVisibility(order.payType == 2 ? View.VISIBLE : View.GONE);
            urgentView.setVisibility(order.isUrgent == 0 ? View.GONE : View.VISIBLE);
            addOrderView.setVisibility(order.spellOrderId == 0 ? View.GONE : View.VISIBLE);
            orderTimeView.setText(StringUtils.formatTime(order.createTime));
            orderNumberView.setText(StringUtils.orEmpty(order.orderNumber));
            // The spell-failure notice is visible only when spellPatchFee is positive. Its text is
            // still rewritten on every bind, even when it is hidden.
            spellFailView.setVisibility(order.spellPatchFee > 0 ? View.VISIBLE : View.GONE);
            spellFailText.setVisibility(order.spellPatchFee > 0 ? View.VISIBLE : View.GONE);
            spellFailText.setText("拼单失败订单，需补差现金" + NumberUtils.formatOneDecimal(order.spellPatchFee) + "元");
        }
    }
}
