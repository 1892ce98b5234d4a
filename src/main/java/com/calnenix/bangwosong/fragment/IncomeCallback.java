/*
 * Receives one page of income results requested by IncomeFragment and writes it into the
 * fragment's shared state: total money, header, current page, total pages, the income list and the
 * pull-to-refresh mode. Each loadIncome call creates its own instance.
 */
package com.calnenix.bangwosong.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.util.PageUtils;
import com.calnenix.bangwosong.model.Income;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IncomeCallback implements Callback<RequestListResult<Income>>{

    final IncomeFragment fragment;

    IncomeCallback(IncomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleIncomeResult(RequestListResult<Income> result, Response response) {
        fragment.hideLoading();
        // A true return means the host rejected the result, so the fragment state is left
        // untouched.
        if (!fragment.handleListResult(result)) {
            if (result.data != null) {
                fragment.totalMoney = result.totalMoney;
                fragment.header.setData(fragment.settleStatus, fragment.totalMoney);
                fragment.currentPage = result.page;
                fragment.totalPages = PageUtils.getTotalPages(result.totalCount, result.pageSize);
                // Page 1 replaces the list with the response's own list object, which later pages
                // then append to; a page of 0 or below changes neither.
                if (fragment.currentPage == 1) {
                    fragment.incomes = result.data;
                    fragment.adapter.setData(fragment.incomes);
                    fragment.adapter.notifyDataSetChanged();
                } else if (fragment.currentPage > 1) {
                    fragment.incomes.addAll(result.data);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.listView.onRefreshComplete();
            } else {
                // Null data clears the list, and a null incomes also stops IncomeRefreshListener
                // from loading more.
                fragment.incomes = null;
                fragment.adapter.setData(null);
                fragment.adapter.notifyDataSetChanged();
            }
            // For example, page 3 of 3 allows only pull-down refresh, while page 1 of 3 also
            // enables pull-up to load more.
            if (fragment.adapter.getCount() == 0) {
                fragment.showNoData();
            } else if (fragment.currentPage >= fragment.totalPages) {
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            if (fragment.listView.isRefreshing()) {
                fragment.listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void success(RequestListResult<Income> result, Response response) {
        handleIncomeResult(result, response);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.hideLoading();
        fragment.handleError(error);
        fragment.listView.onRefreshComplete();
    }
}
