/*
 * Store version of the shared password reset screen. The base screen is built first, then the user
 * type is set on it.
 */
package com.calnenix.bangwosong.store.activity;

import android.os.Bundle;

import com.calnenix.bangwosong.base.activity.ForgetPasswordActivity;

public class ForgetPwdActivity extends ForgetPasswordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // User type 0 selects the store endpoints.
        setUserType(0);
    }
}
