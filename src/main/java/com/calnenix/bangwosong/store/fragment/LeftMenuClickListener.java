/*
 * Handles a tap on a category in the left list: it highlights that row, then scrolls the right
 * pinned list to that category's header.
 */
package com.calnenix.bangwosong.store.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnenix.bangwosong.store.R;

class LeftMenuClickListener implements AdapterView.OnItemClickListener {
    final DishMenuFragment fragment;

    LeftMenuClickListener(DishMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index,
                            long id) {
        // Stops RightScrollListener from recoloring the left list for the scroll that setSelection
        // triggers below.
        fragment.syncScroll = false;
        for (int i = 0; i < fragment.leftList.getChildCount(); i++) {
            TextView v = (TextView) fragment.leftList.getChildAt(i);
            // getChildAt counts only visible rows, so the first visible position is added to map
            // child i to its adapter index.
            if (fragment.leftList.getFirstVisiblePosition() + i == index) {
                v.setBackgroundResource(R.drawable.bg_selection);
                v.setTextColor(fragment.getResources().getColor(R.color.blue));
            } else {
                v.setBackgroundColor(fragment.getResources().getColor(R.color.common_main_bg_color));
                v.setTextColor(fragment.getResources().getColor(R.color.text_color));
            }
        }
        // Each earlier section takes its dish count plus one header row. Example: sections of 3
        // and 2 dishes, with index 2, give (3+1)+(2+1)=7.
        int rightPosition = 0;
        for (int i = 0; i < index; i++) {
            rightPosition += fragment.dishAdapter.getSectionCount(i) + 1;
        }
        fragment.rightList.setSelection(rightPosition);
    }
}
