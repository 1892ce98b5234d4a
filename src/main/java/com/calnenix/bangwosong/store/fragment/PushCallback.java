/*
 * Shows the waiting-order dot on OrderTabsFragment when the push dialog is dismissed.
 */
package com.calnenix.bangwosong.store.fragment;

import com.calnenix.bangwosong.store.receiver.DismissCallback;

class PushCallback implements DismissCallback {
    final OrderTabsFragment fragment;

    PushCallback(OrderTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.showWaitPoint();
    }
}
