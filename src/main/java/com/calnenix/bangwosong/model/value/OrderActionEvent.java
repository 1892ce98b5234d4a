/*
 * Event carrying an action code, a status code and the id of the order they concern; nothing
 * checks the codes' ranges or a null id.
 */
package com.calnenix.bangwosong.model.value;

/**
 * Plain mutable holder; the constructor only copies its three arguments into public fields.
 */
public class OrderActionEvent {
    public int action;
    public int status;
    public String orderId;

    public OrderActionEvent(int action, int status, String orderId) {
        this.action = action;
        this.status = status;
        this.orderId = orderId;
    }
}
