/*
 * Pager adapter that hands page count and page creation to a replaceable FragmentSource.
 */
package com.calnenix.bangwosong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages come from the FragmentSource. Without a source the pager has no pages. Created pages are
 * kept by the FragmentManager, so getItem is asked only once per position.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private FragmentSource source;

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentSource(FragmentSource source) {
        this.source = source;
        // Makes the pager re-read getCount. Pages already created at a position stay, since
        // getItem is not asked again for them.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return source.getFragment(position);
    }

    @Override
    public int getCount() {
        return source == null ? 0 : source.getCount();
    }
}
