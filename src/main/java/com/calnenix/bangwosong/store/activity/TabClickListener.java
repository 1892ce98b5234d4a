/*
 * One listener shared by the three tab views. It finds the clicked view by identity among the
 * activity's tab fields and switches to that tab.
 */
package com.calnenix.bangwosong.store.activity;

import android.view.View;

import com.calnenix.bangwosong.store.activity.MainStoreActivity.TabPosition;

class TabClickListener implements View.OnClickListener {
    final MainStoreActivity activity;

    TabClickListener(MainStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.orderTab) {
            this.activity.switchTab(TabPosition.ORDER);
        } else if (view == this.activity.dishesTab) {
            this.activity.switchTab(TabPosition.DISHES);
        } else if (view == this.activity.restaurantTab) {
            this.activity.switchTab(TabPosition.RESTAURANT);
        }

        // Runs on every click, even when switchTab returned early because the tab was already
        // current, or when the view matches no tab.
        this.activity.refreshTabSelection();
    }
}
