/*
 * Shows one tab of the store's orders as a paged pull-to-refresh list and lets orders be accepted
 * or refused. tabIndex comes from the arguments set by OrderPagerSource and is sent with page to
 * listStoreOrder. OrderListCallback fills orders and the adapter, while OrderRefreshListener
 * changes page and reloads. Order actions and updates arrive as EventBus events. Because the
 * parent pager keeps every tab alive, each instance acts only when its tabIndex equals the tab
 * that OrderTabsFragment shows.
 */
package com.calnenix.bangwosong.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.value.OrderActionEvent;
import com.calnenix.bangwosong.model.value.OrderUpdateEvent;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.order.StoreOrderDetailActivity;
import com.calnenix.bangwosong.store.adapter.OrderAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {
	PullToRefreshListView refreshList;
	ImageView emptyView;
	OrderAdapter adapter;

	/**
	 * Replaced by each page-1 response; set to null when a response has no data.
	 */
	List<Order> orders = new ArrayList<Order>();

	int tabIndex;
	/**
	 * Page to request next; 1 means the list is rebuilt instead of extended.
	 */
	int page = 1;
	/**
	 * Page total from the last response; pull-up stops once page reaches it.
	 */
	int maxPage;

	/**
	 * Shows loading, then sends action and status with the numeric order id; the callback keeps
	 * the string id so it can find the row again.
	 */
	private void acceptOrRefuse(int action, int status, String orderId) {
		showLoading();
		ApiConfig.getRestService(getActivity()).acceptOrRefuseOrder(action,
				status, Integer.parseInt(orderId), new OrderActionCallback(this, orderId));
	}

	private void initViews(View view) {
		refreshList = (PullToRefreshListView) view
				.findViewById(R.id.lvOrderListView);
		emptyView = (ImageView) view.findViewById(R.id.ivNoData);
	}

    /**
     * Passes a tag of 0 and the numeric order id to the detail activity as extras.
     */
    void openOrderDetail(Order order) {
        int orderId = Integer.parseInt(order.id);
        Intent it = new Intent(getActivity(), StoreOrderDetailActivity.class);
        it.putExtra("EXTRA_TAG", 0);
        it.putExtra("EXTRA_KEY_INT", orderId);
        startActivity(it);
    }

	/**
	 * Walks the list from the end, so that removing an element does not shift the indexes still to
	 * be visited; every entry with a matching id is handled. With isRemoved false nothing is
	 * removed, and the adapter is only refreshed. Returns without effect before the views, the
	 * adapter and the list exist.
	 */
	void updateOrderStatus(boolean isRemoved, String orderId) {
        if (refreshList == null) {
			return;
		}
		if (adapter == null) {
			return;
		}
		if (orders == null) {
			return;
		}
		for (int i = orders.size() - 1; i >= 0; i--) {
            if (orderId.equals(orders.get(i).id)) {
				if (isRemoved) {
					orders.remove(i);
					emptyView.setVisibility(orders.size() == 0 ? View.VISIBLE
							: View.GONE);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void initList() {
		refreshList.getRefreshableView().setDividerHeight(0);
		// Page position set by OrderPagerSource; 0 when the argument is absent.
		tabIndex = getArguments().getInt("EXTRA_KEY_INT", 0);

		// 订单列表
		adapter = new OrderAdapter();
		refreshList.setAdapter(adapter);
		loadOrders();
	}

	private void setListeners() {
        refreshList.setOnRefreshListener(new OrderRefreshListener(this));
        refreshList.setOnItemClickListener(new OrderItemClickListener(this));
	}

	/**
	 * Requests the current page for this tab; OrderListCallback uses page to decide whether to
	 * replace or append.
	 */
	final void loadOrders() {
		showLoading();
		ApiConfig.getRestService(getActivity()).listStoreOrder(page, tabIndex,
				new OrderListCallback(this));
	}

	@Override
	public void onCreateContent(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_list_store,
				container);
		initViews(view);
		initList();
		setListeners();
	}

	@Override
	public void showLoading() {
		// Skips the loading overlay once rows are shown, so paging and refreshes keep the current
		// list on screen.
		if (adapter == null || adapter.getCount() == 0) {
			super.showLoading();
		}
	}

	/**
	 * Returns 0 when the fragment is not hosted in OrderTabsFragment.
	 */
	public int getVisibleTab() {
		// 为了实时判断，tabIndex采用当前页面tab
		if (getParentFragment() != null
				&& getParentFragment() instanceof OrderTabsFragment) {
			return ((OrderTabsFragment) getParentFragment()).getCurrentTab();
		} else {
			return 0;
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registered here and removed in onDetach, so events reach the fragment for as long as it
		// is attached.
		EventBus.getDefault().register(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Like the update handler below, this one ignores events unless this instance's tab is the
	 * visible one, so only one of the live tab fragments acts on each event.
	 */
	public void onEvent(OrderActionEvent event) {
		if (getVisibleTab() != tabIndex) {
			return;
		}
		acceptOrRefuse(event.action, event.status, event.orderId);
	}

	public void onEvent(OrderUpdateEvent event) {
		if (getVisibleTab() != tabIndex) {
			return;
		}
		updateOrderStatus(event.removed, event.orderId);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reloads from page 1 each time the page becomes visible, so switching tabs refreshes it.
		if (isVisibleToUser) {
			page = 1;
			loadOrders();
		}
	}
}
