package com.calnenix.bangwosong.model;

import java.util.List;

public class Store extends BaseModel {

    /**
     * 店名
     */
    public String name;

    /**
     * [Image] 店铺图片(轮播图)
     */
    public List<Image> images;

    /**
     * Ratings are held separately from average, which is not computed from them here.
     */
    public float taste;

    public float speed;

    public float polite;

    /**
     * 综合评分
     */
    public float average;

    /**
     * [Favour] 优惠活动信息
     */
    public List<Favour> activitys;

    public String storeTypeName;

    /**
     * 月售
     */
    public int monthSales;

    /**
     * [Food] 该商店的商品(值出现在一键购买到店中)
     */
    public List<Food> foods;

    /**
     * 距离, 单位(m)
     */
    public double distance;

    /**
     * 店铺地址
     */
    public String address;

    /**
     * 店铺图片, 给外部使用
     */
    public String image;

    /**
     * 营业时间
     */
    public String openTime;

    /**
     * 营业状态: 1营业 2休息 3不在配送时间
     */
    public int openStatus;

    /**
     * Numeric times, unlike the text openTime field above.
     */
    public int businessTime;

    public int closeTime;

    /**
     * 商店的经度(百度经纬度)
     */
    public double lng;

    /**
     * 商店的纬度(百度经纬度)
     */
    public double lat;

    /**
     * 商店手机号
     */
    public String phone;

    /**
     * 是否有新评论
     */
    public int hasNewComment;
    
    /**
     * 备注
     */
    public String remark;

    /**
     * 超市1超市 0不是超市
     */
    public int isSuperMarket;

    /**
     * 商店是否在营业
     */
    public boolean isOpen() {
        // Only status 1 counts as open; 2, 3 and an unset 0 all return false.
        return openStatus == 1;
    }
}
