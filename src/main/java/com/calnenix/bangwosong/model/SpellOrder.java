package com.calnenix.bangwosong.model;

/**
 * 此model在两个地方配使用, 服务端数据结构不一样, 注意取的时候要争取
 * 1. 附近的拼单(地址能看到拼单/更多拼单)
 * 2. 个人详情中的拼单列表
 */
public class SpellOrder extends BaseModel {
    
    /**
     * Which fields are filled depends on the source noted above; unset ones read 0 or null.
     */
    public int userId;
    public String nickname;
    public String image;
    public int userCount;   // 拼单数量
    public int monthSales;  // 店铺月销售额
    public int endTime;
    public String orderId;  // 订单号
    public String storeId;  // 店铺id
    public String name;     // 店名
    public int spellOrderId;
    public double distance; //距离
    public float average;       // 平均分数

}
