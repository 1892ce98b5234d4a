/*
 * Shows a store's dishes as a two-pane menu: category names on the left list, and dishes grouped
 * under pinned section headers on the right. Each resume reads the store id from StoreDao and
 * requests the food list. FoodListCallback puts the returned FoodType list in foodTypes and calls
 * fillCategories, which refills categoryNames and dishesByCategory in place. LeftMenuClickListener
 * and RightScrollListener keep the two panes in step through syncScroll, leftList, rightList and
 * dishAdapter.
 */
package com.calnenix.bangwosong.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.adapter.FoodListAdapter;
import com.calnenix.bangwosong.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public class DishMenuFragment extends BaseFragment {
    private ArrayAdapter<String> leftAdapter;
    ListView leftList;
    FoodListAdapter dishAdapter;
    PinnedHeaderListView rightList;
    private List<String> categoryNames = new ArrayList<String>();
    private HashMap<String, List<Food>> dishesByCategory = new HashMap<String, List<Food>>();
    /**
     * Cleared by a left-menu click so that the scroll caused by its jump does not re-highlight the
     * left list; RightScrollListener sets it back to true on that next scroll.
     */
    boolean syncScroll = true;
    List<FoodType> foodTypes = new ArrayList<FoodType>();

    private void initViews(View view) {
        leftList = (ListView) view.findViewById(R.id.lvLeftMenu);
        rightList = (PinnedHeaderListView) view.findViewById(R.id.plvRight);
    }


    private void setAdapters() {
        // ArrayAdapter uses categoryNames as its backing list, so fillCategories can refill the
        // list in place and only notify.
        leftAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.view_dishes_left_item, categoryNames);
        leftList.setAdapter(leftAdapter);


        dishAdapter = new FoodListAdapter();
        dishAdapter.setData(getActivity(), categoryNames, dishesByCategory);
        rightList.setAdapter(dishAdapter);
        rightList.setItemsCanFocus(true);
    }

    @Override
    public void onCreateContent(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // initViews must run before setAdapters and setListeners, since both use leftList and
        // rightList.
        View view = inflater.inflate(R.layout.fragment_dishes_store, container);
        initViews(view);
        setAdapters();
        setListeners();

    }

    /**
     * Shows the loading view only while no dishes are displayed, so the reload on every resume
     * does not cover a menu that is already filled.
     */
    @Override
    public void showLoading() {
        if (dishAdapter == null || dishAdapter.getCount() == 0) {
            super.showLoading();
        }
    }

    private void loadFoods() {
        Store store = StoreDao.getInstance(getActivity()).getStore();
        // With no saved store, the request is sent with id 0.
        int storeId = 0;
        if (store != null) {
            storeId = Integer.parseInt(StringUtils.orEmpty(store.id));
        }
        showLoading();
        ApiConfig.getRestService(getActivity()).listFood(storeId, new FoodListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFoods();
    }

    /**
     * Clears and rebuilds both collections from foodTypes. A type with an empty name is left off
     * the left list, but its foods are still mapped under that name. The loop stops at the first
     * type whose foods is null. Example: types A(foods), B(null), C(foods) give categories A and
     * B, with only A's dishes mapped.
     */
    final void fillCategories() {
        categoryNames.clear();
        dishesByCategory.clear();
        for (FoodType foodType : foodTypes) {
            if (!TextUtils.isEmpty(foodType.name)) {
                categoryNames.add(foodType.name);
                leftAdapter.notifyDataSetChanged();
            }
            if (foodType.foods == null) {
                break;
            }
            dishesByCategory.put(foodType.name, foodType.foods);
            dishAdapter.notifyDataSetChanged();
        }
    }

    private void setListeners() {
        leftList.setOnItemClickListener(new LeftMenuClickListener(this));
        rightList.setOnScrollListener(new RightScrollListener(this));
    }

}
