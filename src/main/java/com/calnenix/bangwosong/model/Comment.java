/*
 * Review record: store feedback, three ratings plus their average, text, creation time and the
 * reviewing user.
 */
package com.calnenix.bangwosong.model;

public class Comment extends BaseModel {

    public String storeFeedback;
    public float taste;
    public float speed;
    public float polite;
    public float average;
    public String content;
    public int createTime;

    public User user;

}
