/*
 * Starts an ACTION_CALL intent for RunnerDetailView's phoneNumber field when the bound view is
 * tapped, and shows a toast instead when the number is null or empty. The field is read at click
 * time, so later updates to it take effect.
 */
package com.calnenix.bangwosong.component;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class RunnerDetailCallListener implements View.OnClickListener {

    final RunnerDetailView detailView;

    RunnerDetailCallListener(RunnerDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(detailView.phoneNumber)) {
            ToastUtils.show(detailView.getContext(), "还木有电话");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detailView.phoneNumber));
            detailView.getContext().startActivity(intent);
        }
    }
}
