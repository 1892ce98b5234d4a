/*
 * Shows short toasts through one reused Toast, so each call updates its text and shows it again; a
 * null context or empty text is ignored.
 */
package com.calnenix.bangwosong.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
	private static Toast toast;

	public static void show(Context context, String text) {
		if (context == null || TextUtils.isEmpty(text)) {
			return;
		}

		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		}
		toast.setText(text);
		toast.show();
	}
}
