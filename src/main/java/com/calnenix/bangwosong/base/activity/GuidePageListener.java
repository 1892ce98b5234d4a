package com.calnenix.bangwosong.base.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * Keeps the go button, the title image and the indicator in step with the selected page.
 */
class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageListener(final GuideActivity guideActivity) {
        super();
        this.activity = guideActivity;
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
    }

    @Override
    public void onPageScrolled(final int i, final float n, final int n2) {
    }

    @Override
    public void onPageSelected(final int n) {
        // Nothing updates unless both arrays have at least three entries and the adapter exists.
        // That keeps titleImageUrls[n] in range for pages 0 to 2.
        if ((this.activity.introImageUrls != null && this.activity.titleImageUrls != null
                && this.activity.introImageUrls.length >= 3 && this.activity.titleImageUrls.length >= 3)
                && this.activity.adapter != null) {
            // the "go" button only shows on the last page
            if (n == 2) {
                this.activity.goButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.goButton.setVisibility(View.INVISIBLE);
            }
            Picasso.with(this.activity).load(this.activity.titleImageUrls[n]).into(this.activity.titleImage);
            this.activity.indicator.setSelected(n);
        }
    }
}
