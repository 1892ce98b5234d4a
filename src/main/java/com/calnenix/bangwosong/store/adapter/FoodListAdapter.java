/*
 * Holds category names and a map from each category to its Food list. It builds a DishesHeaderView
 * for a category and a DishItemView for a food. setData must run before any view is built, because
 * both view builders pass the stored context to the constructors.
 */
package com.calnenix.bangwosong.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.store.component.DishItemView;
import com.calnenix.bangwosong.store.component.DishesHeaderView;

import java.util.HashMap;
import java.util.List;

public class FoodListAdapter extends za.co.immedia.pinnedheaderlistview.c {
    private List<String> categories;
    private HashMap<String, List<Food>> foodsByCategory;

    private Context context;

    /**
     * Returns the number of category names, or zero while categories is null.
     */
    @Override
    public int a() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * Returns the size of the food list stored under the category at groupPosition. It is zero
     * when either collection is null, the name is empty or null, or the map has no entry. For
     * example, categories ["Soup"] with a map entry "Soup" holding 3 foods gives 3 for position 0.
     */
    @Override
    public int a(int groupPosition) {
        if (foodsByCategory == null || categories == null || TextUtils.isEmpty(categories.get(groupPosition)))
            return 0;
        return foodsByCategory.get(categories.get(groupPosition)) == null ? 0 : foodsByCategory.get(categories.get(groupPosition)).size();
    }

    /**
     * Checks only the map for null. A null categories list, or a category with no map entry,
     * throws NullPointerException.
     */
    @Override
    public Object a(int groupPosition, int childPosition) {
        return foodsByCategory == null ? null : foodsByCategory.get(categories.get(groupPosition)).get(childPosition);
    }

    @Override
    public long b(int groupPosition, int childPosition) {
        // Returns childPosition alone, so items in different groups share the same ids.
        return childPosition;
    }

    /**
     * Reuses a recycled DishItemView or builds one from the stored context. Data is bound only
     * when the map is set and the food lookup is not null. Otherwise a recycled view keeps its
     * earlier food.
     */
    @Override
    public View a(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        DishItemView dishItemView = null;
        if (convertView == null) {
            dishItemView = new DishItemView(context);
        } else {
            dishItemView = (DishItemView) convertView;
        }
        if (foodsByCategory != null && a(groupPosition, childPosition) != null) {
            dishItemView.setData((Food) a(groupPosition, childPosition));
        }
        return dishItemView;
    }

    /**
     * Uses the same reuse pattern for the header view, filled with the category name at
     * groupPosition.
     */
    @Override
    public View a(int groupPosition, View convertView, ViewGroup parent) {
        DishesHeaderView headerView = null;
        if (convertView == null) {
            headerView = new DishesHeaderView(context);
        } else {
            headerView = (DishesHeaderView) convertView;
        }
        if (categories != null) {
            headerView.setData(categories.get(groupPosition));
        }
        return headerView;
    }

    /**
     * Stores the references without copying and without notifying. categories sets the order of
     * the groups, and the map's keys must match those names.
     */
    public void setData(Context context, List<String> categories, HashMap<String, List<Food>> foodsByCategory) {
        this.context = context;
        this.categories = categories;
        this.foodsByCategory = foodsByCategory;
    }
}
