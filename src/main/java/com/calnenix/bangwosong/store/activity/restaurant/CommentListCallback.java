/*
 * Applies one page of comments to EvaluateActivity. Each reply first hides the loading overlay and
 * saves the current time as the store refresh time, even when checkListResult rejects the result.
 * A page 1 result replaces the activity's list and the adapter's data, while later pages append to
 * the existing list. It then records the page count, shows the empty state or picks the pull mode,
 * and ends any refresh animation. Failures also end the animation.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.util.PageUtils;
import com.calnenix.bangwosong.model.Comment;

import com.calnenix.bangwosong.manager.AppPreferences;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentListCallback implements Callback {
    final EvaluateActivity activity;
    final int page;

    CommentListCallback(EvaluateActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    public void handleResult(RequestListResult<Comment> requestResult, Response response) {
        activity.hideLoading();
        // Stored in whole seconds: milliseconds divided by 1000.
        AppPreferences.saveStoreRefreshTime(System.currentTimeMillis() / 1000L);
        if (!activity.checkListResult(requestResult)) {
            if (requestResult != null) {
                if (page == 1) {
                    // Later pages append only to activity.comments and do not call setComments.
                    activity.comments = requestResult.data;
                    activity.commentAdapter.setComments(requestResult.data);
                } else {
                    if (activity.comments != null) {
                        // With no list present, the extra page is dropped.
                        activity.comments.addAll(requestResult.data);
                    }
                }
                // The page number comes from the server reply, not from the requested page.
                activity.page = requestResult.page;
                activity.totalPages = PageUtils.getTotalPages(requestResult.totalCount, requestResult.pageSize);
                activity.commentAdapter.notifyDataSetChanged();
                activity.commentList.onRefreshComplete();
            } else {
                // A null result clears both the list and the adapter, which leads to the empty
                // state below.
                activity.comments = null;
                activity.commentAdapter.setComments(null);
                activity.commentAdapter.notifyDataSetChanged();
            }
            if (activity.commentAdapter.getCount() == 0) {
                activity.showNoData();
            } else {
                // On the last page, for example page 3 of 3, only pull-down stays enabled so
                // pull-up cannot ask past the end; otherwise both directions work.
                if (activity.page >= activity.totalPages) {
                    activity.commentList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    activity.commentList.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
            // Needed because the null-result branch does not call onRefreshComplete itself.
            if (activity.commentList.isRefreshing()) {
                activity.commentList.onRefreshComplete();
            }
        }
    }



    @SuppressWarnings("unchecked")
    @Override
    public void success(Object requestResult, Response response) {
        handleResult((RequestListResult<Comment>) requestResult, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
        // Ends the pull animation so the list does not stay stuck refreshing after an error.
        activity.commentList.onRefreshComplete();
    }
}
