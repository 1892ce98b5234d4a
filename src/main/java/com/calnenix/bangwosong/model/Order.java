package com.calnenix.bangwosong.model;

import java.util.List;

/**
 * Several flags, such as isMultiple, are 0/1 ints rather than booleans.
 */
public class Order extends BaseModel {

    public int isMultiple;  // 0不是合并付款， 1是合并付款
    public int orderStatus; //状态（0仅创建订单订单未支付, 1订单已支付,等待商家接单, 2商家已接单, 3超市等待跑腿接单, 4超市跑腿已接单, 5超市跑腿已到达, 6,等待跑腿接单,    8系统指派跑腿, 9跑腿已接单, 10跑腿已到达, 11已取餐, 12已完成, 13跑腿拒接单, 14超市或跑腿设置超时,15超市或跑腿自己配送,16中断订单的钱款退还）
    public long createTime; // 创建时间
    public String getFoodCode; // 取餐码
    public List<OrderItem> orderItems;

    /**
     * Nested objects like address, refund, store and runner may be null when absent.
     */
    public Address address;
    public int foodCount;
    public Refund refund;         // 退款
    public String orderNumber;
    public String remark;
    public int payType;             // 支付方式（1微信 2支付宝 3现金 4B端支付，5余额支付， 6VIP免配送费支付）
    public double totalPrice;           // 总价格
    public double singlePayTotal; // 总价格
    public int refundStatus;        // 1: 退款中(退款生成待商家审待商家审核) 2: 同意退款 3: 退款成功 4: 退款申请被拒
    public int isStoreRefuse;
    public int isRunnerRefuse;
    public Store store;

    public String refundId;
    /**
     * float fee, while totalPrice is double; arithmetic that mixes the two widens to double.
     */
    public float express;       // 跑腿费

    public Runner runner;

    public double distanceUser;         //跑腿距离收货地
    public double distanceStore;        //跑腿距离商家
    public double distanceTotal;        //跑腿经过的所有点的总距离
    public int isApplyRefund;
    public String payNumber;     //交易号
    public int isComment;

    public int isUrgent;

    public int spellOrderId;
    public int spellOrderCreator;

    /**
     * Spell times are int, unlike the long createTime above.
     */
    public int spellOrderEndTime;
    public double spellPatchFee;

    public int spellOrderBeginTime;
    public int spellOrderPeopleCount;

    public int isSupermarket;

    public int position;

    public int isFirstOrder;
}
