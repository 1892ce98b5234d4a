/*
 * Click handler that makes a whole dish row open that dish's detail screen through
 * DishItemView.openDetail.
 */
package com.calnenix.bangwosong.store.component;

import android.view.View;

class DishItemClickListener implements View.OnClickListener {
    final DishItemView dishItem;

    DishItemClickListener(DishItemView dishItem) {
        this.dishItem = dishItem;
    }

    @Override
    public void onClick(View v) {
        dishItem.openDetail();
    }
}
