/*
 * One click listener shared by a KWMKeyboard's keys. It routes the backspace and confirm buttons
 * to their callbacks and any other clicked view to onInput with that button's text.
 */
package com.calnenix.bangwosong.component;

import android.view.View;
import android.widget.Button;

class KeyboardClickListener implements View.OnClickListener {

    final KWMKeyboard keyboard;

    KeyboardClickListener(KWMKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        if (keyboard.listener != null) {
            if (v == keyboard.backspaceButton) {
                keyboard.listener.onBackspace();
            } else if (v == keyboard.confirmButton) {
                keyboard.listener.onConfirm();
            } else {
                // Any view that is not backspace or confirm is cast to Button, and its label text
                // becomes the input string.
                keyboard.listener.onInput((((Button) v).getText()) + "");
            }
        }
    }
}
