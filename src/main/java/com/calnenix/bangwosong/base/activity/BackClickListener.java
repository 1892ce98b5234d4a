/*
 * Click handler that closes its BaseActivity through finishActivity; BaseActivity installs it on
 * the header's left button.
 */
package com.calnenix.bangwosong.base.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * The clicked view is ignored.
	 */
	public void onClick(View arg0) {
		activity.finishActivity();
	}
}
