/*
 * Store picture record that implements AdvertiseData, so store images can be shown in the same
 * advertise view as ads. Its id, title and summary are all null. The image URL is built by
 * ImageConfigDao from path, using the store image type at size l.
 */
package com.calnenix.bangwosong.model;

import android.content.Context;

import com.calnenix.android.advertiseview.AdvertiseData;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageSizeEnum;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageTypeEnum;

public class Image extends BaseModel implements AdvertiseData {

    public int storeId;
    public String path;

    @Override
    public String getAdId() {
        return null;
    }

    @Override
    public String getAdTitle() {
        return null;
    }

    @Override
    public String getAdSummary() {
        return null;
    }

    @Override
    public String getAdImageUrl(Context context) {
        ImageConfigDao imageConfigDao = ImageConfigDao.getInstance(context);
        return imageConfigDao.getImageUrl(ImageTypeEnum.store, ImageSizeEnum.l, path);
    }

}
