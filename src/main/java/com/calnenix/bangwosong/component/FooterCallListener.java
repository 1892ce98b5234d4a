/*
 * Handles taps on the order footer's phone icon by starting an ACTION_CALL intent for the number
 * stored in the footer view's package-private phone field, or by showing a toast when that field
 * is null or empty.
 */
package com.calnenix.bangwosong.component;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calnenix.bangwosong.util.ToastUtils;

class FooterCallListener implements View.OnClickListener {

    final OrderDetailFooterView footer;

    FooterCallListener(OrderDetailFooterView footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(footer.phone)) {
            ToastUtils.show(footer.getContext(), "电话号码为空");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + footer.phone));
            footer.getContext().startActivity(intent);
        }
    }
}
