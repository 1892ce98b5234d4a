package com.calnenix.bangwosong.model;

import java.util.List;

/**
 * 一键购买的商品(搜索中)
 */
public class Food extends BaseModel {

    public String foodName;     // 食品名称
    public float unitPrice;     // 单价
    public String image;        // 图片
    public String des;
    /**
     * int storeId here, but FoodType holds storeId as a String; convert before comparing.
     */
    public int storeId;
    public int stock;           // 库存
    public String storeName;    // 店铺名
    /**
     * Nested Food entries can carry their own subFoods; any level may be null.
     */
    public List<Food> subFoods; // [Food] 二级分类下的商品

    public String typeId;       // 所属二级分类的id
    public String typeName;     // 二级分类的名称

    public int sellCount;       // 月售数量

    public int hasOptional;     // 是否有配菜 1有配菜, 0无配菜

    public int isSuperMarket;   // 超市
    public String aliasName;    // 商品别名

    public int isCollected;     // 商品是否收藏1收藏 0没有收藏

    public int isSubCategory;   // 是否是三级分类 1三级分类下的商品 0二级分类下的商品
    public int category;        // 所属分类id
    public int subCategory;     // 所属二分类id
    public List<Garnish> garnish; //商品配菜
    
    public int openCountdown;   // 是否参加打折
    /**
     * The end time is text, unlike the numeric time fields in other models.
     */
    public String countdownEnd; // 打折结束时间
    public int isOffer;         // 是否是套餐
    public int openStock;       // 是否开启库存功能
    public int showImageText;   // 1显示商品图文介绍, 0不显示
    public int collectCount;    // 收藏数量
}
