/*
 * User account record: nickname, phone, blacklist status, timestamps, sort index, first-order
 * flag, and counts of orders, group orders and saved stores and foods.
 */
package com.calnenix.bangwosong.model;

/**
 * 用户
 */
public class User extends BaseModel {

    public String nickname;
    public String phone;
    public int status; // 0: 默认, 1: 被拉黑
    public long lastLoginTime;
    public long createTime;
    public long updateTime;
    public int sortIndex;
    public int isFirstOrder;            //  1: 首次下单  0:不是首次下单

    public int orderQuantity;           // 我的下单数量(>=1 该用户有下单历史))
    public int spellQuantity;           // 我的拼单数量
    public int collectStore;            // 商家收藏数量
    public int collectFood;             // 商品收藏数量

}
