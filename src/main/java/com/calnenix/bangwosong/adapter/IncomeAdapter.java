/*
 * List adapter that binds each Income of a shared list to an IncomeItemView row, reusing recycled
 * rows.
 */
package com.calnenix.bangwosong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.component.IncomeItemView;
import com.calnenix.bangwosong.model.Income;

import java.util.List;

/**
 * Shows one IncomeItemView per income. The list is held by reference, so rows appended to it
 * show after notifyDataSetChanged. A null list is empty.
 */
public class IncomeAdapter extends BaseAdapter {
    private List<Income> incomes;

    /**
     * Replacing the list also needs notifyDataSetChanged, which this setter does not call.
     */
    public void setData(List<Income> incomes) {
        this.incomes = incomes;
    }

    @Override
    public int getCount() {
        return incomes == null ? 0 : incomes.size();
    }

    @Override
    public Object getItem(int position) {
        return incomes == null ? null : incomes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so appended rows get new ids while earlier rows keep theirs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeItemView view = null;
        if (convertView == null) {
            view = new IncomeItemView(parent.getContext());
        } else {
            // Recycled views always come from this adapter's single view type, so they are
            // IncomeItemViews and are rebound to the new row's data.
            view = (IncomeItemView) convertView;
        }
        view.setData(incomes.get(position));
        return view;
    }
}
