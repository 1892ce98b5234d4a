/*
 * Passes the reply box's typed text unchanged to EvaluateActivity.replyComment; the target comment
 * id comes from the activity's latest EventPayload.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import com.calnenix.bangwosong.store.component.CommentSubmitCallback;

class ReplySendListener implements CommentSubmitCallback {
    final EvaluateActivity activity;

    ReplySendListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String input) {
        activity.replyComment(input);
    }
}
