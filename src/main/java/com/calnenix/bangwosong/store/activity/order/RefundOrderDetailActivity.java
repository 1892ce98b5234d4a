/*
 * Adds push dialogs to the refund detail screen by registering a PushDialogReceiver for the
 * BROADCAST_BWS_PUSH local broadcast while the screen is in the foreground.
 */
package com.calnenix.bangwosong.store.activity.order;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.base.activity.RefundDetailActivity;
import com.calnenix.bangwosong.store.receiver.PushDialogReceiver;

/**
 * 退款订单详情
 */
public class RefundOrderDetailActivity extends RefundDetailActivity {
    protected PushDialogReceiver receiver;

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created on each resume, and onPause unregisters that same instance, so
        // broadcasts arrive only between onResume and onPause.
        receiver = new PushDialogReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_BWS_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }
}
