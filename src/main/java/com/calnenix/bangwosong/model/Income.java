package com.calnenix.bangwosong.model;

public class Income extends BaseModel {

    public float money;     // 日总金额
    /**
     * long timestamp, unlike the int createTime used in Comment, Push and Refund.
     */
    public long createTime; // 时间戳
    public int orderCount;  //订单总数量
    public int isSettle;    //1已结算, 0未结算
    public String year;      //年份
    public String month;   //月份

    //注意: 计算几汇总数据的时间, 只可能是年+月份

    public String day;     //日份

}
