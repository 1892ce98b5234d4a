/*
 * VIP plan record: name, startup and top-up fees, free express count, expiry field and
 * description.
 */
package com.calnenix.bangwosong.model;

public class Vip extends BaseModel{
    
    public String name;             // VIP名称
    public double startupFee;       // 开通价格
    public double fee;              // 充值价格
    public int freeExpressCount;    // 免费跑腿次数
    public int isExpire;            // 过期时间
    public String content;          // 介绍
    
    
}
