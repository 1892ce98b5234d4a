/*
 * Dismiss callback that MainStoreActivity.initViews gives to the push receiver. When a push dialog
 * is dismissed, it makes the dot on the order tab visible.
 */
package com.calnenix.bangwosong.store.activity;

import com.calnenix.bangwosong.store.receiver.DismissCallback;

class OrderPointListener implements DismissCallback {
    final MainStoreActivity mainStoreActivity;

    OrderPointListener(MainStoreActivity mainStoreActivity) {
        this.mainStoreActivity = mainStoreActivity;
    }

    @Override
    public void onDismiss() {
        mainStoreActivity.showOrderPoint();
    }
}
