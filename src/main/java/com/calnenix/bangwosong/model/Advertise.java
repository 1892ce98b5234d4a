/*
 * Advertisement record that an advertise view can show because it implements AdvertiseData. The
 * title comes straight from a field. No summary is supplied. The image URL is built by
 * ImageConfigDao from appImage, using the advertise image type at size l.
 */
package com.calnenix.bangwosong.model;

import android.content.Context;

import com.calnenix.android.advertiseview.AdvertiseData;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageSizeEnum;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageTypeEnum;

public class Advertise extends BaseModel implements AdvertiseData {

    public String title;
    public String content;           // HTML

    public int openStatus; // 1代表开屏广告
    public int type;       // 1代表平台广告，2代表店铺广告
    public String position;
    public String link;

    public String storeId;
    public String storeName;

    public String webImage;
    public String appImage;

    @Override
    public String getAdTitle() {
        return title;
    }

    @Override
    public String getAdSummary() {
        // Always null, so no advertisement ever supplies summary text.
        return null;
    }

    @Override
    public String getAdImageUrl(Context context) {
        ImageConfigDao imageConfigDao = ImageConfigDao.getInstance(context);
        return imageConfigDao.getImageUrl(ImageTypeEnum.advertise, ImageSizeEnum.l, appImage);
    }

    @Override
    public String getAdId() {
        return id;
    }

}
