/*
 * Supplies the four order tab pages for OrderTabsFragment's pager.
 */
package com.calnenix.bangwosong.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calnenix.bangwosong.adapter.FragmentSource;

class OrderPagerSource implements FragmentSource {
    final OrderTabsFragment fragment;

    OrderPagerSource(OrderTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * Each call builds a new OrderListFragment and stores its position under EXTRA_KEY_INT, which
     * initList reads back as tabIndex.
     */
    @Override
    public Fragment getFragment(int pos) {
        OrderListFragment orderFragment = new OrderListFragment();
        Bundle data = new Bundle();
        data.putInt("EXTRA_KEY_INT", pos);
        orderFragment.setArguments(data);
        return orderFragment;
    }
}
