/*
 * VIP payment record; isExpire 1 means activation and 2 renewal.
 */
package com.calnenix.bangwosong.model;

public class VipPay extends BaseModel {

    public double totalPrice;
    public int expressCount;
    public int vipId;
    public int payType;
    public String orderNumber;
    public int isExpire;          //1:开通    2:续费
    
}
