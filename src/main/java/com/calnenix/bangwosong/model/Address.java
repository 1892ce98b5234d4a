/*
 * Serializable delivery-address record: contact, place text, coordinates, default flag, share
 * count and discount.
 */
package com.calnenix.bangwosong.model;

public class Address extends BaseModel {

    public String username;
    public String phone;
    public String poi;
    public String detail;
    public double lat;
    public double lng;
    public int isDefault;
    public int spellCount;
    public double discount;

}
