/*
 * List adapter that binds each OrderItem to an OrderItemView row, reusing recycled rows.
 * RefundItemAdapter shares the same rows.
 */
package com.calnenix.bangwosong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.component.OrderItemView;
import com.calnenix.bangwosong.model.OrderItem;

import java.util.List;

/**
 * Shows one OrderItemView per ordered food. Before setItems, or with a null list, it is empty.
 */
public class OrderItemAdapter extends BaseAdapter {
    private List<OrderItem> items;

    /**
     * Stores the list by reference and does not notify. Call notifyDataSetChanged after setting or
     * changing it.
     */
    public void setItems(Context context, List<OrderItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position-based ids, not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemView view = null;
        if (convertView == null) {
            view = new OrderItemView(parent.getContext());
        } else {
            // Only OrderItemViews are created here, so a recycled row can be cast and rebound.
            view = (OrderItemView) convertView;
        }
        view.setData(items.get(position));
        return view;
    }
}
