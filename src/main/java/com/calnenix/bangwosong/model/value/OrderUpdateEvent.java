/*
 * Carries an order id and a removed flag set at construction; a null id is accepted.
 */
package com.calnenix.bangwosong.model.value;

/**
 * Plain mutable holder pairing an order id with an on/off flag, with no validation.
 */
public class OrderUpdateEvent {
    public boolean removed;
    public String orderId;

    public OrderUpdateEvent(boolean removed, String orderId) {
        this.removed = removed;
        this.orderId = orderId;
    }
}
