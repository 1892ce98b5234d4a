/*
 * Click handler for the notice dialog's positive button: it opens HtmlActivity with a fixed title
 * and a server detail page built from the push id, then dismisses the dialog.
 */
package com.calnenix.bangwosong.store.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.store.activity.HtmlActivity;

/**
 * html点击查看
 *
 */
class HtmlDetailClickListener implements DialogInterface.OnClickListener {

    final PushDialogReceiver owner;
    final Context context;
    final PushAction pushAction;

    HtmlDetailClickListener(PushDialogReceiver pushDialogReceiver, Context context, PushAction action) {
        owner = pushDialogReceiver;
        this.context = context;
        this.pushAction = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(context, HtmlActivity.class);
        intent.putExtra("EXTRA_KEY_HTML_TITLE", "通知详情");
        // The push id is joined onto the detail path before ApiConfig.buildUrl, so an id of 42
        // yields the path "/PushApi/detail?id=42".
        intent.putExtra("EXTRA_KEY_HTML_URL", ApiConfig.buildUrl("/PushApi/detail?id=" + pushAction.id));
        // Starts the activity from the receiver's context, not the constructor's.
        // PushDialogReceiver passes its own context field here, so in that path both are the same
        // object.
        owner.context.startActivity(intent);
        dialog.dismiss();
    }
}
