/*
 * As DishMenuFragment's right list scrolls, keeps the left category list highlighted for the
 * section at the top of that list.
 */
package com.calnenix.bangwosong.store.fragment;

import android.widget.AbsListView;
import android.widget.TextView;

import com.calnenix.bangwosong.store.R;

class RightScrollListener implements AbsListView.OnScrollListener {
    final DishMenuFragment fragment;

    RightScrollListener(DishMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // syncScroll is false only for the scroll caused by a left-menu click; that one event is
        // skipped, leaving the clicked row highlighted, and the flag is reset.
        if (fragment.syncScroll) {
            for (int i = 0; i < fragment.leftList.getChildCount(); i++) {
                TextView v = (TextView) fragment.leftList.getChildAt(i);
                // Child i is highlighted when i equals the section of the first visible right-hand
                // item; every other visible child gets the normal colors.
                if (i == fragment.dishAdapter
                        .getSectionForPosition(firstVisibleItem)) {
                    v.setBackgroundResource(R.drawable.bg_selection);
                    v.setTextColor(fragment.getResources().getColor(R.color.blue));
                } else {
                    v.setBackgroundColor(fragment.getResources().getColor(R.color.common_main_bg_color));
                    v.setTextColor(fragment.getResources().getColor(R.color.text_color));
                }
            }
        } else {
            fragment.syncScroll = true;
        }
    }
}
