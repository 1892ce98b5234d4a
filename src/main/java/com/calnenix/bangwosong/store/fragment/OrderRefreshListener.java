/*
 * Turns pull gestures on an OrderListFragment into page changes and reloads.
 */
package com.calnenix.bangwosong.store.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.model.dao.StoreDao;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final OrderListFragment fragment;

    OrderRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        fragment.page = 1;
        // 取消等待接单标识，也取消红点
        if (fragment.tabIndex == 0 && fragment.isAdded()) {
            ((OrderTabsFragment)fragment.getParentFragment()).hideWaitPoint();
            // Also clears the saved waiting flag, so OrderTabsFragment.onResume stops showing the
            // dot.
            StoreDao.getInstance(fragment.getActivity()).setWaitGetOrder(false);
        }
		fragment.loadOrders();

    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // At or past the last known page, a pull-up loads nothing; otherwise the next page is
        // requested and OrderListCallback appends it.
        if (fragment.page >= fragment.maxPage) {
            return;
        }
		fragment.page++;
        fragment.loadOrders();
    }
}
