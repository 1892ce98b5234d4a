/*
 * Shows a paged list of income entries under an EarningHeaderView that shows the total. Arguments
 * choose the settlement status and whether the store or the runner profit endpoint is queried.
 * onCreateContent inflates the layout, builds the views, binds the list, loads the first page and
 * then registers the refresh listener. IncomeCallback and IncomeRefreshListener read and write the
 * package-private fields below.
 */
package com.calnenix.bangwosong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.adapter.IncomeAdapter;
import com.calnenix.bangwosong.component.EarningHeaderView;
import com.calnenix.bangwosong.model.Income;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends BaseFragment{

    private boolean isStore;

    PullToRefreshListView listView;
    EarningHeaderView header;

    IncomeAdapter adapter;

    double totalMoney;

    int settleStatus;

    /**
     * Shared with IncomeCallback, which may replace it with the response list or set it to null.
     */
    List<Income> incomes = new ArrayList<Income>();

    /**
     * currentPage is the last page the server returned; totalPages is derived from the response's
     * count and page size.
     */
    int totalPages;
    int currentPage = 1;

    /**
     * The page is sent as given; currentPage changes only when the response arrives.
     */
    void loadIncome(int page) {
        showLoading();
        IncomeCallback callback = new IncomeCallback(this);
        if (isStore) {
            ApiConfig.getRestService(getActivity()).listStoreProfit(settleStatus, page, callback);
        } else {
            ApiConfig.getRestService(getActivity()).listRunnerProfit(settleStatus, page, callback);
        }
    }

    /**
     * Must run before setupList(), which uses listView, header and adapter.
     */
    private void findViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(ViewIds.lvIncome);
        header = new EarningHeaderView(getActivity());
        adapter = new IncomeAdapter();
    }

    // Reads the fragment arguments and binds the header and adapter to the list.
    private void setupList() {
        Bundle args = getArguments();
        // The fragment must have been given arguments; a missing status reads as 0.
        settleStatus = args.getInt("EXTRA_KEY_INT", 0);
        isStore = args.getBoolean("EXTRA_KEY_BOOLEAN");

        // The header is added before setAdapter, which older ListView versions require.
        listView.getRefreshableView().addHeaderView(header);
        adapter.setData(incomes);
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        listView.setOnRefreshListener(new IncomeRefreshListener(this));
    }


    @Override
    public void onCreateContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle state) {
        View rootView = layoutInflater.inflate(LayoutIds.fragment_calculate, viewGroup);
        findViews(rootView);
        setupList();
        loadIncome(currentPage);
        setListeners();
    }

    /**
     * The loading layer is shown only while the list is empty, so refreshing over existing rows
     * does not cover them.
     */
    @Override
    public void showLoading() {
        if (adapter == null || adapter.getCount() == 0) {
            super.showLoading();
        }
    }
}
