/*
 * Inflates the keypad layout into this LinearLayout and attaches one shared KeyboardClickListener
 * to all twelve keys. That listener is given this keyboard, so presses reach whichever
 * KeyboardListener was set last. The listener field stays null until setOnClickKeyboardListener is
 * called.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;

/**
 * Numeric keypad: ten digit Buttons labelled "0" to "9", a backspace key and a confirm key. Every
 * key reports to the listener through KeyboardClickListener.
 */
public class KWMKeyboard extends LinearLayout {

    KeyboardListener listener;
    /**
     * Looked up once here; both keys also receive the shared click listener through keyIds below.
     */
    View backspaceButton;
    View confirmButton;

    public KWMKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.view_keyboard, this);
        backspaceButton = view.findViewById(ViewIds.btnDelete);
        confirmButton = view.findViewById(ViewIds.btnComplete);
        // btnNum0 is listed on its own, because its id does not follow btnNum9.
        int[] keyIds = {ViewIds.btnNum0, ViewIds.btnNum1, ViewIds.btnNum2, ViewIds.btnNum3,
            ViewIds.btnNum4, ViewIds.btnNum5, ViewIds.btnNum6, ViewIds.btnNum7, ViewIds.btnNum8,
            ViewIds.btnNum9, ViewIds.btnDelete, ViewIds.btnComplete};
        // One instance serves every key, so it must tell keys apart by the clicked view, not by
        // which listener fired.
        KeyboardClickListener clickListener = new KeyboardClickListener(this);
        for (int keyId : keyIds) {
            view.findViewById(keyId).setOnClickListener(clickListener);
        }
    }

    public void setOnClickKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
