/*
 * Callbacks a keyboard reports to: the text of a typed key, a backspace, or a confirmation.
 */
package com.calnenix.bangwosong.component;

public interface KeyboardListener {
    public void onInput(String s);
    public void onBackspace();
    public void onConfirm();

}
