/*
 * Drives a FixedViewPager's automatic paging. Each AUTO_SCROLL_MESSAGE moves the pager forward one
 * page, and the last page wraps back to the first. The handler then queues the same message again
 * after 7000 ms, so one message sent from outside keeps the loop running.
 */
package com.calnenix.bangwosong.component;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    final FixedViewPager pager;

    AutoScrollHandler(FixedViewPager pager) {
        this.pager = pager;
    }


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FixedViewPager.AUTO_SCROLL_MESSAGE) {
            if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                if (pager.scroller != null) {
                    pager.scroller.setUseFixedDuration(true);
                }
                int count = pager.getAdapter().getCount();
                int currentItem = pager.getCurrentItem();
                // Example with 4 pages: items 0 to 2 animate to the next item, and item 3 animates
                // back to 0.
                if (currentItem < count - 1) {
                    pager.setCurrentItem(currentItem + 1, true);
                } else {
                    pager.setCurrentItem(0, true);
                }
            }
            // The message is rescheduled even when the adapter is missing or has a single page.
            // This handler therefore never ends the loop on its own.
            sendEmptyMessageDelayed(FixedViewPager.AUTO_SCROLL_MESSAGE, 7000);
        }
        super.handleMessage(msg);
    }
}
