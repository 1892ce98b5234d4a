/*
 * Store variant of the monthly income screen. Between onResume and onPause, a fresh
 * PushDialogReceiver listens for local BROADCAST_BWS_PUSH broadcasts, registered on each resume
 * and removed on each pause.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.base.activity.MonthIncomeActivity;
import com.calnenix.bangwosong.store.receiver.PushDialogReceiver;

public class MonthActivity extends MonthIncomeActivity {
    protected PushDialogReceiver pushReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The store flag must be set before super.onCreate sends the first request.
        setStoreMode(true);
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Removes the receiver made on the latest resume, so registrations don't pile up across
        // resumes.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pushReceiver = new PushDialogReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_BWS_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter);
    }
}
