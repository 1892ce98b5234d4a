/*
 * Applies one page of the store-order response to OrderListFragment. Page 1 replaces
 * fragment.orders with the flattened result and hands it to the adapter together with the tab
 * index; later pages are appended to the existing list. The callback then stores page and maxPage
 * from the response. It shows the empty image when the adapter has no rows, and sets the pull
 * modes so that pulling up is offered only while pages remain.
 */
package com.calnenix.bangwosong.store.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.OrderUtils;
import com.calnenix.bangwosong.util.PageUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderListCallback implements Callback {
    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleOrders(RequestListResult<Order> result, Response response) {
        fragment.hideLoading();
        if (fragment.handleListResult(result)) {
            return;
        }
        if (result.data != null) {

            // page still holds the page that loadOrders requested, which decides between replacing
            // and appending.
            if (fragment.page == 1) {
                fragment.orders = OrderUtils.flattenOrderItems(result.data);
                fragment.adapter.setOrders(fragment.orders, fragment.tabIndex);
            } else if (fragment.page > 1 && fragment.orders != null) {
                fragment.orders.addAll(OrderUtils.flattenOrderItems(result.data));
            }
            // Takes the page number the server reports, and a page total built from totalCount and
            // pageSize; OrderRefreshListener checks these before loading more.
            fragment.page = result.page;
            fragment.maxPage = PageUtils.getTotalPages(result.totalCount,
                    result.pageSize);
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshList.onRefreshComplete();
        } else {
            fragment.orders = null;
            fragment.adapter.setOrders(null, fragment.tabIndex);
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.emptyView.setVisibility(View.GONE);
        if (fragment.adapter.getCount() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else if (fragment.page >= fragment.maxPage) {
            fragment.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            fragment.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // Ends a pull gesture that is still running, for example after the no-data branch, which
        // does not call onRefreshComplete.
        if (fragment.refreshList.isRefreshing()) {
           fragment.refreshList.onRefreshComplete();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.hideLoading();
        fragment.handleError(error);
    }

    @Override
    public void success(Object result, Response response) {
        handleOrders((RequestListResult<Order>)result, response);
    }
}
