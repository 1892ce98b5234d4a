/*
 * Splash screen that shows its layout and, 1500 ms after onCreate, calls onSplashEnd. That hook
 * does nothing here, so subclasses override it to decide what follows.
 */
package com.calnenix.bangwosong.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;

public class SplashActivity extends Activity {
	private ImageView splashImage;

	private void initViews() {
		splashImage = (ImageView) findViewById(ViewIds.ivSplash);
	}

	protected void onSplashEnd() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_base_splash);

		initViews();

		// Posting on the image view runs SplashRunnable on the main thread after the delay.
		splashImage.postDelayed(new SplashRunnable(this), 1500);
	}
}
