/*
 * Callback that TabFragmentAdapter asks for the page count and, once per position, for a new page
 * fragment.
 */
package com.calnenix.bangwosong.adapter;

import android.support.v4.app.Fragment;

/**
 * Supplies the pages of a TabFragmentAdapter: how many there are and a new fragment for each.
 */
public interface FragmentSource {
    int getCount();

    Fragment getFragment(int position);
}
