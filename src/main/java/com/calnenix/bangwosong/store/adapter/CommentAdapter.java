/*
 * List adapter that shows Comment items with CommentView and reuses a recycled view when one is
 * given. setComments keeps the list by reference and does not notify the list view, so the caller
 * has to call notifyDataSetChanged.
 */
package com.calnenix.bangwosong.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.store.component.CommentView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private List<Comment> comments;

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not normally reached before
        // comments are set.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments == null ? null : comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentView view = null;
        if (convertView == null) {
            view = new CommentView(parent.getContext());
        } else {
            // A recycled view is cast to CommentView. This holds only while this adapter alone
            // builds the list's rows.
            view = (CommentView) convertView;
        }
        if (comments != null) {
            view.setData(comments.get(position));
        }
        return view;
    }
}
