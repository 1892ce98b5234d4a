/*
 * Store version of the first-launch guide. It supplies three intro images and three title images,
 * and after the base class handles the go button it opens LoginActivity and closes itself.
 */
package com.calnenix.bangwosong.store.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calnenix.bangwosong.store.R;

public class GuideActivity extends com.calnenix.bangwosong.base.activity.GuideActivity {
    @Override
    protected void onGoClick() {
        super.onGoClick();

        // Opens login once the base has cleared the first-launch flag, then closes this screen.
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both arrays hold drawable resource ids, three in each. They are set before
        // super.onCreate, so they are already in place while the base class's onCreate runs.
        int[] introImageUrls = {
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3
        };

        int[] titleImageUrls = {
            R.drawable.guide_title_1,
            R.drawable.guide_title_2,
            R.drawable.guide_title_3
        };

        setIntroImageUrls(introImageUrls);
        setTitleImageUrls(titleImageUrls);

        super.onCreate(savedInstanceState);
    }
}
