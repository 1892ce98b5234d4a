/*
 * Click handler for the refund dialog's positive button: it opens RefundOrderDetailActivity for
 * the pushed order id, then dismisses the dialog.
 */
package com.calnenix.bangwosong.store.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.store.activity.order.RefundOrderDetailActivity;

/**
 * Dialog点击查看,推送退款点击查看
 *
 */
class RefundDetailClickListener implements DialogInterface.OnClickListener {

    final PushDialogReceiver owner;
    final Context context;
    final PushAction pushAction;

    RefundDetailClickListener(PushDialogReceiver pushDialogReceiver, Context context, PushAction action) {
        owner = pushDialogReceiver;
        this.context = context;
        this.pushAction = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(context, RefundOrderDetailActivity.class);
        intent.putExtra("type", 2);
        // The push id is sent as an Integer extra under EXTRA_KEY_INT.
        intent.putExtra("EXTRA_KEY_INT", Integer.valueOf(pushAction.id));
        // Starts the activity from the receiver's context; PushDialogReceiver builds this listener
        // with that same context.
        owner.context.startActivity(intent);
        dialog.dismiss();
    }
}
