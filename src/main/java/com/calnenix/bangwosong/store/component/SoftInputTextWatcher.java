/*
 * Watches the input of a SoftInputView and updates its send button's selected state after each
 * edit. The other two callbacks do nothing.
 */
package com.calnenix.bangwosong.store.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the send button selected while the input holds more than blanks. The button stays
 * clickable either way, so an empty send still reaches CommentSubmitListener.
 */
class SoftInputTextWatcher implements TextWatcher {
    final SoftInputView view;

    SoftInputTextWatcher(SoftInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming drops leading and trailing blanks, so "  " leaves the button unselected while "
        // a " selects it.
        view.sendButton.setSelected(s.toString().trim().length() > 0);
    }
}
