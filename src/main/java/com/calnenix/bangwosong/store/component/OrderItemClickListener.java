/*
 * Shared click handler for an order row's two action buttons, which it tells apart by comparing
 * the clicked view with the row's fields. Refuse asks for confirmation first, and
 * RefuseOrderDialogListener posts the result. The other button defers to
 * OrderItemView.onActionClick, which acts on the row's status.
 */
package com.calnenix.bangwosong.store.component;

import android.view.View;

import com.calnenix.bangwosong.util.DialogHelper;
import com.calnenix.bangwosong.store.R;

class OrderItemClickListener implements View.OnClickListener {
    final OrderItemView orderItemView;

    OrderItemClickListener(OrderItemView orderItemView) {
        this.orderItemView = orderItemView;
    }

    @Override
    public void onClick(View v) {
        if (v == orderItemView.applyRefundView) {
            DialogHelper.showConfirmDialog(orderItemView.getContext(), orderItemView.getResources().getString(R.string.refuse_order_hint),
                    new RefuseOrderDialogListener(this));
        } else if (v == orderItemView.storeGetOrderView) {
            orderItemView.onActionClick();
        }
    }

}
