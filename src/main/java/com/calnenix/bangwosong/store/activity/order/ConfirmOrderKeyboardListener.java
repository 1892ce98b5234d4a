/*
 * Forwards the custom keyboard's keys to ConfirmOrderCodeActivity. Confirm resubmits only when the
 * sixth box is filled, because appendDigit already submits once the code reaches six characters.
 */
package com.calnenix.bangwosong.store.activity.order;

import com.calnenix.bangwosong.component.KeyboardListener;

class ConfirmOrderKeyboardListener implements KeyboardListener {
    final ConfirmOrderCodeActivity activity;

    ConfirmOrderKeyboardListener(ConfirmOrderCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackspace() {
        activity.deleteDigit();
    }

    @Override
    public void onInput(String s) {
        activity.appendDigit(s);
    }

    @Override
    public void onConfirm() {
        if (activity.isCodeComplete()) {
            activity.submitCode();
        }
    }
}
