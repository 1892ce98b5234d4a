/*
 * Two-tab earnings screen: two tab labels sit above a pager whose pages come from
 * EarningFragmentFactory. A label click moves the pager and re-highlights, and swipes report back
 * through EarningPageListener, which updates currentTab and the highlight. storeMode picks the
 * header title and is copied into each page's arguments, so it must be set before onCreate builds
 * the pager.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.adapter.TabFragmentAdapter;
import com.calnenix.bangwosong.component.FixedViewPager;
import com.calnenix.bangwosong.component.TabIndicator;

public class MyEarningActivity extends BaseActivity {
    TextView uncalculatedText;
    TextView calculatedText;
    FixedViewPager viewPager;
    protected boolean storeMode;
    /**
     * Index of the shown page, 0 or 1. It starts at 0, and initPager opens the pager on it.
     */
    int currentTab;
    private TabIndicator tabIndicator;

    private void bindListeners() {
        final TabClickListener tabClickListener = new TabClickListener(this);
        this.uncalculatedText.setOnClickListener(tabClickListener);
        this.calculatedText.setOnClickListener(tabClickListener);
        this.viewPager.setViewPagerLintener(new EarningPageListener(this));
    }

    private void initPager() {
        final TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(
                this.getSupportFragmentManager());
        tabFragmentAdapter.setFragmentSource(new EarningFragmentFactory(this));
        this.viewPager.setAdapter(tabFragmentAdapter);
        this.tabIndicator.setViewPager(this.viewPager);
        this.viewPager.setCurrentItem(this.currentTab);
        // With only two pages, a limit of 2 keeps both loaded once created.
        this.viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Besides setting the title, this is where the pager is built, so it must run after initViews
     * has found the pager and indicator.
     */
    private void initTitle() {
        this.headerView.setTitle(this.storeMode ? "我的收益"
                : "我的结算 ");
        this.initPager();
    }

    private void initViews() {
        this.viewPager = (FixedViewPager) this.findViewById(ViewIds.fixedViewPager);
        this.tabIndicator = (TabIndicator) this.findViewById(ViewIds.tabIndicator);
        this.uncalculatedText = (TextView) this.findViewById(ViewIds.tvNotCalculate);
        this.calculatedText = (TextView) this.findViewById(ViewIds.tvCalculated);
        // Highlights the first tab before the pager exists, matching currentTab's initial 0.
        this.updateTabSelection(0);
    }

    public void setStoreMode(final boolean storeMode) {
        this.storeMode = storeMode;
    }

    /**
     * Static, package-visible entry so EarningPageListener and TabClickListener can reach the
     * private updateTabSelection.
     */
    static void applyTabSelection(final MyEarningActivity activity, final int tab) {
        activity.updateTabSelection(tab);
    }

    private void updateTabSelection(final int currentTab) {
        this.uncalculatedText.setSelected(false);
        this.calculatedText.setSelected(false);
        // Any value other than 0 or 1 leaves both labels unselected.
        if (currentTab == 0) {
            this.uncalculatedText.setSelected(true);
        } else if (currentTab == 1) {
            this.calculatedText.setSelected(true);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_base_my_earning);
        this.initViews();
        this.initTitle();
        this.bindListeners();
    }
}
