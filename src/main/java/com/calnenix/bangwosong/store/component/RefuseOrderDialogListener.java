package com.calnenix.bangwosong.store.component;

import android.content.DialogInterface;

import com.calnenix.bangwosong.model.value.OrderActionEvent;

import de.greenrobot.event.EventBus;

class RefuseOrderDialogListener implements DialogInterface.OnClickListener {
    final OrderItemClickListener itemListener;

    RefuseOrderDialogListener(OrderItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Posts an OrderActionEvent with first value -1 and the order id on the default EventBus.
        // ReceiveOrderDialogListener posts 1 for the same order.
        EventBus.getDefault().post(new OrderActionEvent(-1, 0, itemListener.orderItemView.order.id));
    }
}
