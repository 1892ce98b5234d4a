/*
 * Holds one image size setting per tier, named h, xh, m and l.
 */
package com.calnenix.bangwosong.model;

/**
 * 各档图片尺寸配置
 */
public class ImageObject extends BaseModel {

    public ImageSize h;
    public ImageSize xh;
    public ImageSize m;
    public ImageSize l;

}
