/*
 * Click handler for the refund dialog's negative button; it only dismisses the dialog and never
 * uses the stored receiver.
 */
package com.calnenix.bangwosong.store.receiver;

import android.content.DialogInterface;

/**
 * 退款dialog的取消按钮响应
 *
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final PushDialogReceiver owner;

    DialogDismissListener(PushDialogReceiver pushDialogReceiver) {
        this.owner = pushDialogReceiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
