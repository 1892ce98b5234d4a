/*
 * Store promotion record: icon, text and the owning store's numeric id.
 */
package com.calnenix.bangwosong.model;

public class Favour extends BaseModel {

    public String icon;
    public String content;
    public int storeId;

}
