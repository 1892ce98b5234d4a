package com.calnenix.bangwosong.model.value;

/**
 * Plain mutable holder pairing an order id with an on/off flag, with no validation.
 */
public class FlagEntry {
    public boolean removed;
    public String orderId;

    public FlagEntry(boolean removed, String orderId) {
        this.removed = removed;
        this.orderId = orderId;
    }
}
