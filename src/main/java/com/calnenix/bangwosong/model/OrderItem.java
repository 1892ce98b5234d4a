package com.calnenix.bangwosong.model;

public class OrderItem extends BaseModel {

    public Food food;
    public int quantity;            // 数量
    public float totalPrice;            // 总价
    /**
     * Garnishes are kept as raw strings here, unlike PayFood's parsed fee list.
     */
    public String freeGarnish;
    public String chargeGarnish;
    public int refundStatus;        // 1: 购买 2:退货中 3:已退货(订单费用不退还) 4:退货失败(订单重新启动继续配送)
    public int selectStatus;        // 退货时使用 1: 已选择需要退货的商品 0:未选中
    
}
