/*
 * Turns push broadcasts into dialogs. onReceive reads the title and PushAction extras and takes at
 * most one branch: a notice dialog, a refund dialog, or, for orderStatus 0, notifying the
 * DismissCallback and setting the wait-for-order flag in StoreDao. Each dialog wires its buttons
 * to listener classes in this package, which launch detail screens through this receiver's
 * context. Once suppress() has been called, no more dialogs appear, but the acknowledge branch
 * still runs.
 */
package com.calnenix.bangwosong.store.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.model.dao.StoreDao;

/**
 * Shows dialogs for push messages received while the app is in the foreground.
 */
public class PushDialogReceiver extends BroadcastReceiver {

    Context context;
    private DismissCallback listener;
    /**
     * Set only by suppress() and never cleared here; each show method checks it first.
     */
    private boolean suppressed = false;


    public PushDialogReceiver(Context context) {
        this.context = context;
    }


    /**
     * Stops showing any further dialogs.
     */
    public void suppress() {
        suppressed = true;
    }


    /**
     * 通知监听者并设置等待接单状态
     */
    protected void dismissAndAcknowledge(Context context) {
        if (listener != null) {
            listener.onDismiss();
        }
        // Runs after the callback, whether or not a listener is set.
        StoreDao.getInstance(context).setWaitGetOrder(true);
    }

    /**
     * 提示退款
     */
    protected void showRefundDialog(PushAction pushAction, Context context, String message) {
        if (suppressed) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (message != null) {
            builder.setMessage(message);
        } else {
            builder.setMessage("有一条订单退款成功");
        }

        builder.setPositiveButton("确定", new RefundDetailClickListener(this, context, pushAction));

        builder.setNegativeButton("取消", new DialogDismissListener(this));

        AlertDialog alertDialog = builder.create();

        // Outside taps do not close the dialog, so the user must answer with one of its buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    public void setListener(DismissCallback listener) {
        this.listener = listener;
    }

    protected void showNoticeDialog(PushAction pushAction, Context context, String message) {
        if (suppressed) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (message != null) {
            builder.setMessage(message);
        } else {
            builder.setMessage("您收到一条通知推送");
        }

        builder.setPositiveButton("查看", new HtmlDetailClickListener(this, context, pushAction));

        builder.setNegativeButton("取消", new NoticeDismissListener(this));

        AlertDialog alertDialog = builder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        String message = intent.getStringExtra("EXTRA_KEY_PUSH_TITLE");
        // A missing or null PushAction makes the whole method do nothing.
        PushAction pushAction = (PushAction) intent.getSerializableExtra("EXTRA_KEY_PUSH_DATA");


        if (pushAction != null) {
            // The checks run in order, so a push with both isNotice and isRefund equal to 1 shows
            // only the notice dialog. A push that matches none of them is ignored. Dialogs use the
            // context field from the constructor, not the broadcast context c.
            if (pushAction.isNotice == 1) {
                showNoticeDialog(pushAction, context, message);
            } else if (pushAction.isRefund == 1) {
                showRefundDialog(pushAction, context, message);
            } else if (pushAction.orderStatus == 0) {
                dismissAndAcknowledge(context);
            }
        }
    }
}
