/*
 * List adapter that binds each Favour of a held list to a FavourView row, reusing recycled rows.
 */
package com.calnenix.bangwosong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.component.FavourView;
import com.calnenix.bangwosong.model.Favour;

import java.util.List;

/**
 * Shows one FavourView per store activity. A null list is empty.
 */
public class FavourAdapter extends BaseAdapter {
    private List<Favour> favours;

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setData(List<Favour> favours) {
        this.favours = favours;
    }

    @Override
    public int getCount() {
        return favours == null ? 0 : favours.size();
    }

    @Override
    public Object getItem(int position) {
        return favours == null ? null : favours.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered and are not stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavourView view = null;
        if (convertView == null) {
            view = new FavourView(parent.getContext());
        } else {
            // The cast holds because this adapter has a single view type and only ever creates
            // FavourView rows.
            view = (FavourView) convertView;
        }
        view.setData(favours.get(position));
        return view;
    }
}
