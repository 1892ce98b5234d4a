/*
 * Single-method callback that is handed a submitted comment's text.
 */
package com.calnenix.bangwosong.store.component;

public interface CommentSubmitCallback {
    void onSubmit(String text);
}
