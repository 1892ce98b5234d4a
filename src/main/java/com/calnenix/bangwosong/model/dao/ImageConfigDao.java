/*
 * Keeps one process-wide image configuration, cached in memory and persisted as Gson JSON in the
 * app's files directory. It turns an object key plus an image type and size into a signed URL.
 * fetchConfig requests a fresh config, and ImageConfigCallback calls saveConfig on a good reply,
 * which writes the file and replaces the cache. getConfig loads the file lazily on first use, and
 * getImageUrl reads through it.
 */
package com.calnenix.bangwosong.model.dao;

import android.content.Context;
import android.text.TextUtils;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.ImageObject;
import com.calnenix.bangwosong.model.ImageSize;

import java.io.File;

import org.apache.commons.io.FileUtils;

import retrofit.Callback;

public class ImageConfigDao {

    public enum ImageTypeEnum {
        advertise,
        store,
        food,
        goods
    }

    public enum ImageSizeEnum {
        l,
        m,
        h,
        xh
    }

    private final String filePath;
    private static ImageConfigDao instance;
    private Context appContext;

    private ImageConfig config;

    private ImageConfigDao(Context context) {
        appContext = context.getApplicationContext();
        filePath = context.getFilesDir() + "/imageConfig.dat";
    }

    /**
     * The first caller's context fixes the file path; contexts passed later are ignored.
     */
    public static ImageConfigDao getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageConfigDao.class) {
                if (instance == null) {
                    instance = new ImageConfigDao(context);
                }
            }
        }
        return instance;
    }

    public ImageConfig getConfig() {
        // A missing file or a parse error leaves config null, so the next call tries the disk
        // again.
        if (config == null) {
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    byte[] data = FileUtils.readFileToByteArray(file);
                    String json = new String(data, "utf-8");
                    config = ApiConfig.gson.fromJson(json, ImageConfig.class);
                }
            } catch (Exception e) {
                LogUtils.error("ImageConfigDao", "get", e);
            }

        }
        return config;
    }

    /**
     * Returns the empty string when anything inside fails, for example a config lacking the chosen
     * type or size entry.
     */
    public String getImageUrl(ImageTypeEnum imageType, ImageSizeEnum size, String objectKey) {
        String url = "";
        try {
            ImageConfig config = getConfig();
            if (config != null || TextUtils.isEmpty(objectKey)) {
                ImageObject imageObject = null;
                if (imageType == ImageTypeEnum.advertise) {
                    imageObject = config.advertise;
                } else if (imageType == ImageTypeEnum.food) {
                    imageObject = config.food;
                }else if (imageType == ImageTypeEnum.goods) {
                    imageObject = config.goods;
                }else {
                    imageObject = config.store;
                }

                ImageSize imageSize;
                if (size == ImageSizeEnum.h) {
                    imageSize = imageObject.h;
                } else if (size == ImageSizeEnum.l) {
                    imageSize = imageObject.l;
                } else if (size == ImageSizeEnum.m) {
                    imageSize = imageObject.m;
                } else{
                    imageSize = imageObject.xh;
                }
                url = ApiConfig.getSignedImageUrl(objectKey, imageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * The caller's callback is wrapped so a valid reply is saved before the caller runs.
     */
    public void fetchConfig(final Callback<RequestResult<ImageConfig>> cb) {
        ApiConfig.getRestService(appContext).getImageConfig(new ImageConfigCallback(this, cb));
    }

    /**
     * Returns false for null or on a write error. The cache is replaced only after the file is
     * written, so a failed write keeps the previous config.
     */
    public boolean saveConfig(ImageConfig config) {
        boolean ret = false;
        if (config != null) {
            try {
                File file = new File(filePath);
                FileUtils.writeByteArrayToFile(file, ApiConfig.gson.toJson(config).getBytes());
                this.config = config;
                ret = true;
            } catch (Exception e) {
                LogUtils.error("ImageConfigDao", "save", e);
            }
        }
        return ret;
    }
}
