/*
 * One size tier: width, height and a quality value in (0, 100].
 */
package com.calnenix.bangwosong.model;

public class ImageSize extends BaseModel {
    
    public double width;
    public double height;
    public double quality;  // 取值 (0, 100]
    
}
