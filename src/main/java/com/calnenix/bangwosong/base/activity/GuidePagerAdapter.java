/*
 * Feeds the guide pager its pages by inflating a layout for each position and loading the matching
 * intro image through Picasso. instantiateItem adds the page view to the container and returns
 * that same view as the key. destroyItem removes it, and isViewFromObject matches on identity.
 */
package com.calnenix.bangwosong.base.activity;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.squareup.picasso.Picasso;

/**
 * Always shows three pages. Each page is inflated from view_base_guide and shows
 * introImageUrls[position].
 */
class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(final GuideActivity guideActivity) {
        super();
        this.activity = guideActivity;
    }

    @Override
    public void destroyItem(final ViewGroup viewGroup, final int position, final Object object) {
        // The object is the layout returned by instantiateItem, so it can be cast and removed
        // directly.
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at 3. The page listener's position == 2 check and the array length checks depend on this.
        return 3;
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
        // keeping existing ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        final RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
                .from(this.activity)
                .inflate(LayoutIds.view_base_guide, viewGroup, false);
        // pageImage is overwritten on every inflate, so it refers to the most recently built page,
        // which may be an offscreen neighbour rather than the visible one.
        this.activity.pageImage = ((ImageView) relativeLayout
                .findViewById(ViewIds.ivIntro));
        // The length check keeps introImageUrls[position] in range for positions 0 to 2.
        if ((this.activity.introImageUrls != null)
                && (this.activity.introImageUrls.length > 2)) {
            Picasso.with(this.activity).load(this.activity.introImageUrls[position])
                    .into(this.activity.pageImage);
        }
        viewGroup.addView(relativeLayout);
        return relativeLayout;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
