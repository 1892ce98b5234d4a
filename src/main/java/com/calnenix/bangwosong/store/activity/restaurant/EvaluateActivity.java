/*
 * Comment list screen for the current store, with inline replies. onCreate finds the views,
 * registers on EventBus, attaches the adapter, loads page 1 and then binds the scroll, refresh and
 * send listeners. page, totalPages and comments are shared with CommentListCallback and
 * CommentListRefreshListener, which update and read them. An EventPayload opens the reply box and
 * records the comment id. Sending calls replyComment, and ReplyCallback reloads page 1 on success.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.adapter.CommentAdapter;
import com.calnenix.bangwosong.store.component.SoftInputView;
import com.calnenix.bangwosong.store.model.dao.Event.EventPayload;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表.
 */
public class EvaluateActivity extends PushBaseActivity {


    SoftInputView softInputView;
    /**
     * Last page loaded, starting at 1; CommentListCallback overwrites it with the server's page.
     */
    int page = 1;
    /**
     * Computed from the server's totalCount and pageSize, and 0 until the first reply arrives.
     */
    int totalPages;
    /**
     * Comment id from the latest EventPayload; a reply sent before any event uses 0.
     */
    private int selectedCommentId;
    CommentAdapter commentAdapter;
    /**
     * Starts as an empty list given to the adapter; page 1 replies replace it.
     */
    List<Comment> comments = new ArrayList<>();
    PullToRefreshListView commentList;

    void loadComments(int page) {
        Store store = StoreDao.getInstance(this).getStore();
        // With no stored store, storeId falls back to 0; otherwise Integer.parseInt throws
        // NumberFormatException if the trimmed id is not a decimal int.
        int storeId = store == null ? 0 : Integer.parseInt(StringUtils.trimLeadingZero(store.id));
        showLoading();
        // The callback gets the page too, and uses it to choose between replacing and appending.
        ApiConfig.getRestService(this).listComment(page, storeId, new CommentListCallback(this, page));
    }

    void replyComment(String content) {
        showLoading();
        ApiConfig.getRestService(this).replayComment(selectedCommentId, content, new ReplyCallback(this));
    }

    private void initViews() {
        commentList = (PullToRefreshListView) findViewById(R.id.lvCommentList);
        softInputView = (SoftInputView) findViewById(R.id.viewSoftInput);

    }

    private void initAdapter() {
        // Registered here and unregistered in onDestroy, so onEvent gets payloads for the screen's
        // whole life.
        EventBus.getDefault().register(this);
        headerView.setTitle("评价");
        commentAdapter = new CommentAdapter();
        commentAdapter.setComments(comments);
        commentList.setAdapter(commentAdapter);
    }

    private void bindListeners() {
        commentList.setOnScrollListener(new CommentListScrollListener(this));
        commentList.setOnRefreshListener(new CommentListRefreshListener(this));
        softInputView.setOnClickSendListener(new ReplySendListener(this));
    }

    @Override
    public void showLoading() {
        if (commentAdapter == null || commentAdapter.getCount() == 0) {
            super.showLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        initViews();
        initAdapter();
        loadComments(page);
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEvent(EventPayload eventPayload) {
        softInputView.setVisibility(View.VISIBLE);
        softInputView.showKeyboard();
        selectedCommentId = eventPayload.value;

    }

}
