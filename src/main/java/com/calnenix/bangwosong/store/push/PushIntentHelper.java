/*
 * Builds the one-shot PendingIntent a push notification uses to open MainStoreActivity with the
 * PushAction attached, or returns null when the action qualifies for none.
 */
package com.calnenix.bangwosong.store.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.store.activity.MainStoreActivity;

public class PushIntentHelper {

    public static PendingIntent createPushIntent(PushAction pushAction, Context context, int requestCode) {

        // Continues only if isNotice is 1, isRefund is 1 or orderStatus is 0; for example, 0, 0
        // and 2 returns null.
        if (pushAction == null || (pushAction.isNotice != 1 && pushAction.isRefund != 1 && pushAction.orderStatus != 0)) {
            return null;
        }

        Intent intent = new Intent(context, MainStoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_KEY_PUSH_DATA", pushAction);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
