/*
 * Routes taps on the dish detail screen back into StoreDishesDetailActivity: the normal row
 * requests status 1, the sold-out row requests status 0, and the detail row opens the image-text
 * page.
 */
package com.calnenix.bangwosong.store.activity.dishes;

import android.view.View;

class DishesDetailClickListener implements View.OnClickListener {
    final StoreDishesDetailActivity activity;

    DishesDetailClickListener(StoreDishesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.normalLayout) {
            StoreDishesDetailActivity.requestOfferStatus(activity, 1);
        } else if (view == activity.soldOutLayout) {
            StoreDishesDetailActivity.requestOfferStatus(activity, 0);
        } else if (view == activity.detailLayout) {
            activity.openImageTextPage();
        }
    }
}
