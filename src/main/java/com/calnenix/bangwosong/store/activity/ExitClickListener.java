/*
 * Click listener for the exit button in the header of the restaurant tab. It shows a confirmation
 * dialog and hands a confirmed choice to ExitConfirmListener.
 */
package com.calnenix.bangwosong.store.activity;

import android.view.View;

import com.calnenix.bangwosong.util.DialogHelper;

class ExitClickListener implements View.OnClickListener {
    final MainStoreActivity activity;

    ExitClickListener(MainStoreActivity mainStoreActivity) {
        this.activity = mainStoreActivity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showConfirmDialog(activity, "确定退出？", new ExitConfirmListener(this));
    }
}
