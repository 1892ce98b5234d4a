/*
 * Starts the scanner from the pickup-code screen with request code 10086. That is the value
 * ConfirmOrderCodeActivity.onActivityResult checks before it reads the scanned text.
 */
package com.calnenix.bangwosong.store.activity.order;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class CodeScanClickListener implements View.OnClickListener {
    final ConfirmOrderCodeActivity activity;

    CodeScanClickListener(ConfirmOrderCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.show(activity, "开始扫描");
        Intent intent = new Intent();
        intent.setClass(activity, CodeReaderActivity.class);
        activity.startActivityForResult(intent, 10086);
    }
}
