/*
 * Push message record: title, content, summary and creation time.
 */
package com.calnenix.bangwosong.model;

/**
 * 消息推送的model
 */
public class Push extends BaseModel {

    public String title;
    public String content;
    public int createTime;
    public String  summary;     // 摘要

}
