/*
 * Home screen payload: store categories, stores, top and splash advertisements, and the store
 * count.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class UserHomeData extends BaseModel {

    public List<StoreType> storeTypeList;  // 店铺分类
    public List<Store> storeList;          // 店铺列表
    public List<Advertise> advertiseTop;   // 上面的广告
    public List<Advertise> advertiseCenter; // 开屏广告
    public int storeCount; // 店铺数量
}
