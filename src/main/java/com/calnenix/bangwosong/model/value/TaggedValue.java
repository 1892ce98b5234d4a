package com.calnenix.bangwosong.model.value;

/**
 * Plain mutable holder; the constructor only copies its three arguments into public fields.
 */
public class TaggedValue {
    public int action;
    public int status;
    public String orderId;

    public TaggedValue(int action, int status, String orderId) {
        this.action = action;
        this.status = status;
        this.orderId = orderId;
    }
}
