/*
 * Courier record with contact, distance, unsettled and settled amounts, and an online status code.
 */
package com.calnenix.bangwosong.model;

public class Runner extends BaseModel {

    public String nickname;
    public String avatar;
    public double distance;
    public String phone;
    public double unsettled;    // 未结算
    public double settled;      // 累计结算

    /**
     * 0无状态, 1跑腿点击开始接单（在线接单模式）, 2跑腿点击结束接单（下线）
     */
    public int runnerStatus;
}
