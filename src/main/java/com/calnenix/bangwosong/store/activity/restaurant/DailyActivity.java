/*
 * Store variant of the daily income screen. It sets the base screen's store flag after the base
 * setup. While in the foreground it listens for local BROADCAST_BWS_PUSH broadcasts through
 * PushDialogReceiver. A new receiver is registered on each resume and removed on pause, so
 * broadcasts arrive only in between.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.base.activity.DailyIncomeActivity;
import com.calnenix.bangwosong.store.receiver.PushDialogReceiver;

public class DailyActivity extends DailyIncomeActivity {
    protected PushDialogReceiver pushReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStore(true);
    }
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver on every resume; onPause unregisters exactly this instance.
        pushReceiver = new PushDialogReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_BWS_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter);
    }
}
