/*
 * Click handler for a SoftInputView's send action. It reads the view's edit text and trims it,
 * then either shows a toast when nothing is left or passes the text to the view's sendListener.
 */
package com.calnenix.bangwosong.store.component;

import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.ToastUtils;

class CommentSubmitListener implements View.OnClickListener {
    final SoftInputView commentInput;

    CommentSubmitListener(SoftInputView input) {
        this.commentInput = input;
    }

    @Override
    public void onClick(View v) {
        String text = commentInput.inputEdit.getText().toString().trim();
        // Input made only of whitespace counts as empty after trim.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(commentInput.getContext(), "评论内容不能为空");
        }
        else {
            commentInput.sendListener.onSubmit(StringUtils.orEmpty(text));
        }
    }
}
