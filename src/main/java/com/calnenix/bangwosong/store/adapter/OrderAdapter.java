/*
 * List adapter that shows Order items through OrderItemView and passes the same order type tag to
 * every bound view. setOrders replaces both the list and the tag, keeping the list by reference.
 */
package com.calnenix.bangwosong.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.store.component.OrderItemView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private int orderType;
    /**
     * Public and starts empty. setOrders may replace it with null, which getCount treats as zero
     * rows.
     */
    public List<Order> orders = new ArrayList<>();

    public void setOrders(List<Order> orders, int tag) {
        this.orders = orders;
        orderType = tag;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does no null check, so the list must be set and the position
        // valid.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view is cast to OrderItemView before the null check. A new view is made only
        // when none is supplied, and every view is bound again with the current orderType.
        OrderItemView orderView = (OrderItemView) view;
       if (view == null) {
           orderView = new OrderItemView(viewGroup.getContext());
       }
       orderView.bind(orders.get(position), orderType);

        return orderView;
    }
}
