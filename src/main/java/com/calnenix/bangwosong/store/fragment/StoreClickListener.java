/*
 * Routes clicks to the fragment by view identity. The rest layout requests status 0 and the normal
 * layout status 1. The other layouts open their screens; the header image and unmatched views do
 * nothing.
 */
package com.calnenix.bangwosong.store.fragment;

import android.view.View;

class StoreClickListener implements View.OnClickListener {
    final RestaurantStoreFragment restaurantFragment;

    StoreClickListener(RestaurantStoreFragment fragment) {
        restaurantFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fields compared here are set by bindViews, which runs before this listener is
        // attached.
        if (v == restaurantFragment.headerImage) {
            // 点击头像不做处理
        } else if (v == restaurantFragment.restLayout) {
            restaurantFragment.requestOpenStatus(0);
        } else if (v == restaurantFragment.normalLayout) {
            restaurantFragment.requestOpenStatus(1);
        } else if (v == restaurantFragment.earningLayout) {
            restaurantFragment.openEarningActivity();
        } else if (v == restaurantFragment.dailyLayout) {
            restaurantFragment.openDailyActivity();
        } else if (v == restaurantFragment.monthLayout) {
            restaurantFragment.openMonthActivity();
        } else if (v == restaurantFragment.evaluationLayout) {
            restaurantFragment.openEvaluateActivity();
        } else if (v == restaurantFragment.shopHoursLayout) {
            restaurantFragment.openBusinessHoursActivity();
        }
    }
}
