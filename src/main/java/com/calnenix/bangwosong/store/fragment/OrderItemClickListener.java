/*
 * Opens the detail screen for the tapped order row.
 */
package com.calnenix.bangwosong.store.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    OrderItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int index, long id) {
        // The item is read through the list's own adapter, so index follows the list view's
        // positions; rows that yield null are ignored.
        Order order = (Order) parent.getAdapter().getItem(index);
        if (order == null) {
            return;
        }
        fragment.openOrderDetail(order);
    }
}
