/*
 * Turns pull gestures on the income list into page requests on IncomeFragment; pulling down always
 * reloads page 1.
 */
package com.calnenix.bangwosong.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IncomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final IncomeFragment fragment;

    IncomeRefreshListener(IncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadIncome(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up loads the next page only while pages remain, so page 2 of 3 requests page 3; a
        // null list stops it.
        if (fragment.currentPage < fragment.totalPages && fragment.incomes != null) {
            fragment.loadIncome(fragment.currentPage + 1);
        }
    }
}
