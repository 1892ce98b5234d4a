/*
 * Payment line for one food, built from a PayFoodInfo. The id, quantity, unit price and free
 * garnish string are copied, and the charged garnish JSON is parsed into Garnish objects.
 */
package com.calnenix.bangwosong.model;

import android.text.TextUtils;

import com.calnenix.bangwosong.api.ApiConfig;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class PayFood implements Serializable {

    public int id;
    public int quantity;
    public double unit_price;
    public String free;
    public List<Garnish> fee;

    public PayFood(PayFoodInfo foodInfo) {
        this.id = foodInfo.getId();
        this.quantity = foodInfo.getQuantity();
        this.unit_price = foodInfo.getUnitPrice();
        this.free = foodInfo.getFree();
        // A null or empty fee string skips parsing and leaves fee null rather than an empty list.
        if (!TextUtils.isEmpty(foodInfo.getFee())) {
            Type listType = new GarnishListToken(this).getType();
            this.fee = ApiConfig.gson.fromJson(foodInfo.getFee(), listType);
        }
    }
}
