/*
 * Push payload of order and refund status codes and flags; isNotice starts at 0.
 */
package com.calnenix.bangwosong.model;

/**
 * 消息推送的model
 */
public class PushAction extends BaseModel {

    public int isRefund;
    public int orderStatus;    
    public int refundStatus;
    public int isRunnerRefuse;
    public int isStoreRefuse;
    public int isNotice = 0;
    public int isSpellOrder;
}
