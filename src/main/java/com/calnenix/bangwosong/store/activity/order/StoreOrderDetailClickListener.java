/*
 * One click listener shared by three views of StoreOrderDetailActivity, chosen by view identity.
 * The two order texts call acceptOrder with refuseCode or acceptCode, and the show-number text
 * opens the pickup code screen. Clicks on any other view do nothing.
 */
package com.calnenix.bangwosong.store.activity.order;

import android.view.View;

class StoreOrderDetailClickListener implements View.OnClickListener {
    final StoreOrderDetailActivity activity;

    StoreOrderDetailClickListener(StoreOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.notGetOrderText) {
            activity.acceptOrder(StoreOrderDetailActivity.refuseCode);
        } else if (v == activity.getOrderText) {
            activity.acceptOrder(StoreOrderDetailActivity.acceptCode);
        } else if (v == activity.showNumberText) {
            activity.openPickupCodeActivity();
        }
    }
}
