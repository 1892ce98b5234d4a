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
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Nothing updates unless both arrays have at least three entries and the adapter exists.
        // That keeps titleImageUrls[position] in range for pages 0 to 2.
        if ((this.activity.introImageUrls != null && this.activity.titleImageUrls != null
                && this.activity.introImageUrls.length >= 3 && this.activity.titleImageUrls.length >= 3)
                && this.activity.adapter != null) {
            // the "go" button only shows on the last page
            if (position == 2) {
                this.activity.goButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.goButton.setVisibility(View.INVISIBLE);
            }
            Picasso.with(this.activity).load(this.activity.titleImageUrls[position]).into(this.activity.titleImage);
            this.activity.indicator.setSelected(position);
        }
    }
}
