/*
 * Drives paging for the comment list. Pulling down resets to page 1 and reloads. Pulling up
 * requests the next page only while pages remain and a list exists. The page counter advances only
 * when CommentListCallback stores the server's page.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EvaluateActivity activity;

    CommentListRefreshListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadComments(activity.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.page < activity.totalPages && activity.comments != null) {
            // Page 2 of 5 requests page 3; page stays 2 until the reply arrives.
            activity.loadComments(activity.page + 1);
        }
    }
}
