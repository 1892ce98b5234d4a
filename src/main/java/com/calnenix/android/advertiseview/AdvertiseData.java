/*
 * Contract for one advertise page's content. Only the image URL lookup receives a Context.
 */
package com.calnenix.android.advertiseview;

import android.content.Context;

/**
 * One advertise page: id, title, summary and the image to show.
 */
public interface AdvertiseData {

    String getAdId();

    String getAdTitle();

    String getAdSummary();

    String getAdImageUrl(Context context);
}
