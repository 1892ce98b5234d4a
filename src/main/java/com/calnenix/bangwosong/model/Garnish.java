/*
 * Side-item record with name, price, quantity and a code; PayFood parses lists of these from JSON.
 */
package com.calnenix.bangwosong.model;

public class Garnish extends BaseModel {
    
    public String garnishName;         // 名称
    public float garnishPrice;      // 价格
    public int quantity;            // 数量
    public String garnishCode;         // 备注
    
}
