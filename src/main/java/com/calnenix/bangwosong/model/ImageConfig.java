/*
 * Groups image size settings for the four image kinds: advertise, store, food and goods.
 */
package com.calnenix.bangwosong.model;

public class ImageConfig extends BaseModel {

    public ImageObject advertise;
    public ImageObject store;
    public ImageObject food;
    public ImageObject goods;

}
