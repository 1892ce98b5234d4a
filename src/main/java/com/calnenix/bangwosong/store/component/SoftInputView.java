/*
 * A compound view with a text field and a send button, inflated into this LinearLayout. The button
 * gets a CommentSubmitListener and the field a SoftInputTextWatcher, each given this view. The
 * field, button and sendListener are package-private, so classes in this package can reach them.
 * setOnClickSendListener stores the callback that sendListener holds.
 */
package com.calnenix.bangwosong.store.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calnenix.bangwosong.store.R;

public class SoftInputView extends LinearLayout {

    private boolean initialized = false;
    private boolean isSending = false;

    EditText inputEdit;
    Button sendButton;

    CommentSubmitCallback sendListener;

    public SoftInputView(Context context) {
        super(context);
        initView();
    }

    public SoftInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void bindViews(View view) {
        inputEdit = (EditText) view.findViewById(R.id.edtContent);
        sendButton = (Button) view.findViewById(R.id.tvSend);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_soft_input, this);
        bindViews(view);
        bindListeners();
    }

    private void bindListeners() {
        sendButton.setOnClickListener(new CommentSubmitListener(this));
        inputEdit.addTextChangedListener(new SoftInputTextWatcher(this));
    }

    public void showKeyboard() {
        // Focus goes to the field first, so the keyboard that appears types into it.
        inputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's state, so a call while the keyboard is already
        // showing can hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void clearInput() {
        if (inputEdit != null) {
            inputEdit.setText("");
        }
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setOnClickSendListener(CommentSubmitCallback listener) {
        sendListener = listener;
    }
}
