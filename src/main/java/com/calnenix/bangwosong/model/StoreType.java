/*
 * Store category with a name; the two-argument constructor sets id and name.
 */
package com.calnenix.bangwosong.model;

public class StoreType extends BaseModel {

    public StoreType() {
    }

    public StoreType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String name; // 名字
}
