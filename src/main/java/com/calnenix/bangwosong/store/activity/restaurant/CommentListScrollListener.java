/*
 * Hides the reply input whenever the comment list's scroll state changes, such as when the user
 * starts or stops scrolling. Position updates in onScroll are ignored.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.view.View;
import android.widget.AbsListView;

class CommentListScrollListener implements AbsListView.OnScrollListener {
    final EvaluateActivity activity;

    CommentListScrollListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.softInputView.setVisibility(View.GONE);
    }
}
