/*
 * Click handler for the notice dialog's negative button; it only dismisses the dialog and never
 * uses the stored receiver.
 */
package com.calnenix.bangwosong.store.receiver;

import android.content.DialogInterface;

/**
 * Notice dialog的取消按钮响应
 *
 */
class NoticeDismissListener implements DialogInterface.OnClickListener {

    final PushDialogReceiver owner;

    NoticeDismissListener(PushDialogReceiver pushDialogReceiver) {
        this.owner = pushDialogReceiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
