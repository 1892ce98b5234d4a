/*
 * Named food category holding its foods, store id and a supermarket flag.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class FoodType extends BaseModel {

    public String name;   // 分类名
    public List<Food> foods;
    public String storeId;
    public int isSuperMarket;
}
