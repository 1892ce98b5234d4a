/*
 * Serializable record of a bookable food category with name, icon and type code.
 */
package com.calnenix.bangwosong.model;

public class BookFoodType extends BaseModel {

    public String name;
    public String icon;
    public int type;       // 1: 跑腿 2: 超市

}
