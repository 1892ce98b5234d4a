/*
 * Adapter for refunded foods that reuses the order item rows.
 */
package com.calnenix.bangwosong.adapter;

import com.calnenix.bangwosong.model.OrderItem;

import java.util.ArrayList;

/**
 * The refunded foods, with the same rows as OrderItemAdapter.
 */
public class RefundItemAdapter extends OrderItemAdapter {

    public void setItems(ArrayList<OrderItem> items) {
        // Forwards with a null Context, which the parent overload does not read; it stores only
        // the list.
        setItems(null, items);
    }
}
