/*
 * Checkout quote for an order: whether payment is due, the total after VIP discount, per-store pay
 * data, the address and its share count, express fee and reduction amounts, a VIP tip and a
 * first-order flag.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class OrderData extends BaseModel {

    public int toPay;                       // 是否需要支付, 0不需要支付, 1该支付
    public double totalPrice;                   // 因为vip打折后的价格,
    public List<PayStore> stores;               // 商店信息列表
    public Address address;                     // 地址
    public int spellCount;                      // 共享该地址的同事数量

    public double reduce;                       // 减免费用
    public double expressReduce;
    public double expressFee;

    public String vipTip;                       // "本次订单开通本店VIP可节省3元配送费"

    public double discount;                     //VIP折扣百分比数据，不为空即是VIP用户
    public int isFirstOrder;                    //1: 首次下单  0:不是首次下单
}
