/*
 * Posts an EventPayload with the owning CommentView's commentId to the default EventBus on each
 * click; the id is read at click time, so it reflects the latest setData.
 */
package com.calnenix.bangwosong.store.component;

import android.view.View;

import com.calnenix.bangwosong.store.model.dao.Event.EventPayload;

import de.greenrobot.event.EventBus;

class CommentClickListener implements View.OnClickListener {
    final CommentView commentView;

    CommentClickListener(CommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventPayload(commentView.commentId));
    }
}
