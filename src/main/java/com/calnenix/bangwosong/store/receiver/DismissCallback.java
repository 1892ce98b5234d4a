package com.calnenix.bangwosong.store.receiver;

/**
 * Callback invoked by {@link PushDialogReceiver}.
 */
public interface DismissCallback {

    /**
     * Called before the wait-for-order flag is set, on new-order pushes.
     */
    void onDismiss();
}
