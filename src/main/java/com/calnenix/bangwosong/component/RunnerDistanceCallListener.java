/*
 * Reads RunnerDistanceView's phone field at click time and starts an ACTION_CALL intent for it
 * through that view's context. When the field is null or empty, a toast is shown instead and no
 * activity is started.
 */
package com.calnenix.bangwosong.component;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class RunnerDistanceCallListener implements View.OnClickListener {

    final RunnerDistanceView distanceView;

    RunnerDistanceCallListener(RunnerDistanceView distanceView) {
        this.distanceView = distanceView;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(distanceView.phone)) {
            ToastUtils.show(distanceView.getContext(), "还木有电话");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + distanceView.phone));
            distanceView.getContext().startActivity(intent);
        }
    }
}
