/*
 * Switches OrderTabsFragment to the tapped tab label.
 */
package com.calnenix.bangwosong.store.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final OrderTabsFragment fragment;

    TabClickListener(OrderTabsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets currentTab, moves the pager, then reselects the label; the pager move can also reach
     * TabPageChangeListener, which sets the same values.
     */
    @Override
    public void onClick(View v) {
        // Maps each label to its pager position; a view that matches none keeps the previous
        // currentTab.
        if (v == fragment.tabWaitProduct) {
            fragment.currentTab = 0;

        } else if (v == fragment.tabProduction) {
            fragment.currentTab = 1;
        } else if (v == fragment.tabDelivering) {
            fragment.currentTab = 2;
        } else if (v == fragment.tabFinish) {
            fragment.currentTab = 3;
        }

        // 切换分页
        fragment.viewPager.setCurrentItem(fragment.currentTab);
        // 标签选择
        fragment.selectTab(fragment.currentTab);
    }


}
