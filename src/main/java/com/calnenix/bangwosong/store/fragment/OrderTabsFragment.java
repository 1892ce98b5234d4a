/*
 * Hosts the four order tabs: a row of tab labels, an indicator, and a pager whose pages are
 * OrderListFragment instances from OrderPagerSource. TabClickListener and TabPageChangeListener
 * set currentTab and call selectTab, and OrderListFragment reads currentTab through getCurrentTab
 * to decide whether to act on events. A PushDialogReceiver is registered while the fragment is
 * resumed, and its dismiss callback shows the waiting-order dot. The dot also appears on resume
 * when StoreDao records a waiting order, and hideWaitPoint clears it both here and in
 * MainStoreActivity.
 */
package com.calnenix.bangwosong.store.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnenix.bangwosong.adapter.TabFragmentAdapter;
import com.calnenix.bangwosong.component.FixedViewPager;
import com.calnenix.bangwosong.component.TabIndicator;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;
import com.calnenix.bangwosong.store.receiver.PushDialogReceiver;

public class OrderTabsFragment extends BaseFragment {
	TextView tabWaitProduct;
	TextView tabProduction;
	TextView tabDelivering;
	TextView tabFinish;
	private View waitProductPoint;

	private TabIndicator tabIndicator;
	FixedViewPager viewPager;
	/**
	 * Index 0 to 3 of the shown tab, matching the page order in OrderPagerSource and the branches
	 * of selectTab.
	 */
	int currentTab;
	protected PushDialogReceiver receiver;

    /**
     * Clears all four labels first, so exactly one stays selected; a pos outside 0 to 3 leaves
     * none selected.
     */
    void selectTab(int pos) {
        // 标签选择初始化
        tabWaitProduct.setSelected(false);
        tabProduction.setSelected(false);
        tabDelivering.setSelected(false);
        tabFinish.setSelected(false);
        if (pos == 0) {
            tabWaitProduct.setSelected(true);
        } else if (pos == 1) {
            tabProduction.setSelected(true);
        } else if (pos == 2) {
            tabDelivering.setSelected(true);
        } else if (pos == 3) {
            tabFinish.setSelected(true);
        }
    }


    private void initViews(View view) {

		tabWaitProduct = (TextView) view.findViewById(R.id.tvWaitProduct);
		tabProduction = (TextView) view.findViewById(R.id.tvProduction);
		tabDelivering = (TextView) view.findViewById(R.id.tvDeliverying);
		tabFinish = (TextView) view.findViewById(R.id.tvFinish);

		waitProductPoint = view.findViewById(R.id.vWaitProductPoint);
		tabIndicator = (TabIndicator) view.findViewById(R.id.fragment_runner_tabIndicator);
		viewPager = (FixedViewPager) view.findViewById(R.id.fragment_mViewPager);
		// Created here so that setupReceiver, which runs later in onCreateContent, can configure
		// it.
		receiver = new PushDialogReceiver(getActivity());
        selectTab(0);
	}

    private void setupReceiver() {
        // PushCallback becomes the dismiss listener, so closing a push dialog shows the
        // waiting-order dot.
        receiver.suppress();
        receiver.setListener(new PushCallback(this));
    }


    final void showWaitPoint() {
		waitProductPoint.setVisibility(View.VISIBLE);
	}

	private void setupViewPager() {
		// 定义适配器
		TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
		adapter.setFragmentSource(new OrderPagerSource(this));
		viewPager.setAdapter(adapter);
		tabIndicator.setViewPager(viewPager);
		// 定位当前分页
		viewPager.setCurrentItem(currentTab);
		// A limit of 4 keeps every tab page alive, which is why OrderListFragment filters events
		// by the visible tab.
		viewPager.setOffscreenPageLimit(4);
		
	}

	public void hideActivityOrderPoint() {
        // Only while the fragment is added does it have an activity to cast and call.
        if (isAdded()) {
            MainStoreActivity activity = (MainStoreActivity) getActivity();
            activity.hideOrderPoint();
        }
	}

	/**
	 * Called from OrderRefreshListener when the first tab is pulled down.
	 */
	public void hideWaitPoint() {
		waitProductPoint.setVisibility(View.GONE);
		hideActivityOrderPoint();
	}

	private void setupTabClicks() {		
		// 各种标签点击处理
		TabClickListener listener = new TabClickListener(this);
		tabWaitProduct.setOnClickListener(listener);
		tabProduction.setOnClickListener(listener);
		tabDelivering.setOnClickListener(listener);
		tabFinish.setOnClickListener(listener);

		// 滑屏处理
		viewPager.setViewPagerLintener(new TabPageChangeListener(this));
	}

	@Override
	public void onCreateContent(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_store, container);
		// initViews must run first, since the later steps use the views and the receiver it sets.
		initViews(view);
        setupViewPager();
		setupTabClicks();
        setupReceiver();
	}

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and removed on pause, so broadcasts with action
        // BROADCAST_BWS_PUSH reach the receiver once while the fragment is resumed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_BWS_PUSH");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        // Restores the dot from the saved flag, which still holds after a pause during which the
        // receiver was unregistered.
        StoreDao dao = StoreDao.getInstance(getActivity());
        if (dao.isWaitGetOrder()) {
            showWaitPoint();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

}
