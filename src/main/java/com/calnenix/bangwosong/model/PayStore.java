/*
 * Per-store payment group. The constructor sets the store id and total, turns a null or empty
 * remark into an empty string, and wraps each PayFoodInfo in a PayFood, keeping their order.
 */
package com.calnenix.bangwosong.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayStore implements Serializable{

    public int id;
    public String name; //商店名
    public String remark;// 备注
    public double total_price; // 总价
    public List<PayFood> foods;
    public double singleTotalPrice;//普通商品的总价
    public double payStorePrice;//合并付款中每个商店实付的价钱
    public String favor;     // 活动

    public PayStore(List<PayFoodInfo> foodInfos, int storeId, String remark, double total_price) {
        this.foods = new ArrayList<PayFood>();

        this.id = storeId;
        this.total_price = total_price;
        this.remark = TextUtils.isEmpty(remark) ? "" : remark;

        // An empty foodInfos list gives an empty foods list; a null list throws
        // NullPointerException.
        for (int i = 0; i < foodInfos.size(); i++) {
            foods.add(new PayFood(foodInfos.get(i)));
        }
    }
}
