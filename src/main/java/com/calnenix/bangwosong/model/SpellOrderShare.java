/*
 * Shared group-order record: share link, creator, store, create, start and end times, and
 * coordinates.
 */
package com.calnenix.bangwosong.model;

/**
 * 分享拼单, 拼成功的拼单
 */
public class SpellOrderShare extends BaseModel {

    public String shareUrl;
    public int userId;
    public String nickname;
    public int storeId;
    public int createTime;
    public int startTime;
    public int endTime;
    public double lng;
    public double lat;

}
