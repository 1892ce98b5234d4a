/*
 * Runs when the exit dialog is confirmed. It returns to LoginActivity through
 * MainStoreActivity.logout, then clears the stored login through StoreDao.
 */
package com.calnenix.bangwosong.store.activity;

import android.content.DialogInterface;

import com.calnenix.bangwosong.model.dao.StoreDao;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitClickListener parent;

    ExitConfirmListener(ExitClickListener exitClickListener) {
        this.parent = exitClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.parent.activity.logout();
        StoreDao.getInstance(this.parent.activity).logout();
    }
}
