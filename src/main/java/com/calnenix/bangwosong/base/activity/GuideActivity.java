/*
 * Shows a three-page intro pager with a dot indicator, a title image and a go button. onCreate
 * inflates the layout. setupViews finds the views, attaches an adapter and configures the
 * indicator. resetPager then hides the header and installs a fresh adapter, and bindListeners
 * attaches the page and click listeners. introImageUrls and titleImageUrls hold ints that Picasso
 * loads as resource ids. Images appear only if these arrays are non-null with at least three
 * entries when pages are built or selected.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenix.android.advertiseview.IndecatorView;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.component.FixedViewPager;
import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.util.PageUtils;
import com.squareup.picasso.Picasso;

public class GuideActivity extends BaseActivity {
    private FixedViewPager pager;
    IndecatorView indicator;
    TextView goButton;
    ImageView pageImage;
    ImageView titleImage;
    /**
     * Indexed by page position 0 to 2, so at least three entries are needed for every page to get
     * an image.
     */
    int[] introImageUrls;
    int[] titleImageUrls;
    GuidePagerAdapter adapter;

    private void bindListeners() {
        this.pager.setOnPageChangeListener(new GuidePageListener(this));
        goButton.setOnClickListener(new GuideClickListener(this));
    }

    private void setupViews() {
        this.pager = ((FixedViewPager) this.findViewById(ViewIds.fvIntroduce));
        this.indicator = ((IndecatorView) this.findViewById(ViewIds.mIndecator));
        goButton = ((TextView) this.findViewById(ViewIds.tvGo));
        titleImage = ((ImageView) this.findViewById(ViewIds.ivTitle));
        this.adapter = new GuidePagerAdapter(this);
        this.pager.setAdapter(this.adapter);
        // The colour ints are ARGB: -1711276033 is 0x99FFFFFF, which is
        // translucent white, and -1 is opaque white.
        this.indicator.setGravity(Gravity.CENTER);
        this.indicator.setSpace(PageUtils.dpToPx(this, 3.0F));
        this.indicator.setColors(-1711276033, -1);
        this.indicator.setCount(this.adapter.getCount());
        this.indicator.setSelected(0);
        // Needs more than two entries, matching the three-page count, before the first title image
        // is shown.
        if ((this.titleImageUrls != null) && (this.titleImageUrls.length > 2)) {
            Picasso.with(this).load(this.titleImageUrls[0]).into(titleImage);
        }
    }

    /**
     * Replaces the adapter set in setupViews, so the pages are instantiated again. The indicator
     * count set earlier still comes from a three-page adapter.
     */
    private void resetPager() {
        this.setHeaderVisible(false);
        this.adapter = new GuidePagerAdapter(this);
        this.pager.setAdapter(this.adapter);
    }

    public void setIntroImageUrls(final int[] urls) {
        this.introImageUrls = urls;
    }

    public void setTitleImageUrls(final int[] title) {
        this.titleImageUrls = title;
    }

    /**
     * Only clears the first-launch preference; the activity itself stays open here.
     */
    protected void onGoClick() {
        AppPreferences.getInstance().setFirstLaunch(false);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_base_guide);
        this.setupViews();
        // resetPager must follow setupViews because it uses the pager found there.
        this.resetPager();
        this.bindListeners();
    }
}
