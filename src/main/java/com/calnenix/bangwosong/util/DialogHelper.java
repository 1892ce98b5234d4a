/*
 * Shows a confirm dialog with the given message; only the positive button runs the listener, and
 * the negative one just dismisses the dialog.
 */
package com.calnenix.bangwosong.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {
	public static void showConfirmDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton("确定", listener)
				.setNegativeButton("取消", null).create().show();
	}
}
