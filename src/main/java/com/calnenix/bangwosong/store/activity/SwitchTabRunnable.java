/*
 * Posted from MainStoreActivity.onRestoreInstanceState to apply the saved tab again after a short
 * delay. It switches the fragment, then sets the header and the tab highlight. If the saved tab is
 * null, it equals the cleared currentTab, so switchTab does nothing.
 */
package com.calnenix.bangwosong.store.activity;

import com.calnenix.bangwosong.store.activity.MainStoreActivity.TabPosition;

class SwitchTabRunnable implements Runnable {
    final MainStoreActivity activity;
    final TabPosition position;

    SwitchTabRunnable(MainStoreActivity mainStoreActivity, TabPosition tabPosition) {
        this.activity = mainStoreActivity;
        this.position = tabPosition;
    }

    @Override
    public void run() {
        this.activity.switchTab(position);
        this.activity.updateTitle(position);
        this.activity.refreshTabSelection();
    }
}
