/*
 * Chooses the first screen after the splash: the guide on first launch, the main store screen when
 * a login is stored, and the login screen otherwise. First launch is checked first, so a fresh
 * install sees the guide even if it is logged in. Every branch finishes the splash, so back never
 * returns to it.
 */
package com.calnenix.bangwosong.store.activity;

import android.content.Intent;

import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.model.dao.StoreDao;

public class SplashActivity extends com.calnenix.bangwosong.base.activity.SplashActivity {

    @Override
    protected void onSplashEnd() {
        super.onSplashEnd();

        if (AppPreferences.getInstance().isFirstLaunch()) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else if (StoreDao.getInstance(this).isLoggedIn()) {
            startActivity(new Intent(this, MainStoreActivity.class));
            finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
