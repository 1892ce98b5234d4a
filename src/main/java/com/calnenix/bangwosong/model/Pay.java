package com.calnenix.bangwosong.model;

public class Pay extends BaseModel {

    public int addressId;       // 地址 id
    public String remark;       // 备注
    public double totalPrice;       // 总价
    /**
     * Snake-case name, unlike Order.payType, and its listed codes differ from Order's.
     */
    public int pay_type;        // 支付方式: 1微信, 2支付宝, 3余额
    public int createTime;      // 创建时间
    public String userId;       // 用户 id
    public String storeId;      // 商店 id
    /**
     * double here, whereas Order.express is a float.
     */
    public double express;       // 跑腿费
    public String getFoodCode;  // 取餐码
    public String payNumber;    // 交易号
    public int orderStatus;     // 1订单已支付, 等待商家接单
    public int isRunnerRefund;  // 申请退款:1跑腿申请退款
    public int isStoreRefund;   // 申请退款:1商家申请退款
    public int spellOrderId;
    
}
