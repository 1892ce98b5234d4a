/*
 * Keeps a PushDialogReceiver for the activity and listens for local broadcasts with action
 * BROADCAST_BWS_PUSH only while the activity is in the foreground. The receiver is registered in
 * onResume and unregistered in onPause, so an activity in the background does not react to pushes.
 */
package com.calnenix.bangwosong.store;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.calnenix.bangwosong.base.activity.BaseActivity;
import com.calnenix.bangwosong.store.receiver.PushDialogReceiver;

public class PushBaseActivity extends BaseActivity {
    /**
     * Created in onCreate, so it is null before super.onCreate returns. Subclasses such as
     * MainStoreActivity set its listener only after calling super.onCreate.
     */
    protected PushDialogReceiver pushReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushReceiver = new PushDialogReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_BWS_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, intentFilter);
    }
}
