package com.calnenix.bangwosong.store.activity;

import android.os.Bundle;

import com.calnenix.bangwosong.base.activity.ForgetPasswordActivity;

public class ForgetPwdActivity extends ForgetPasswordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes 0 to the inherited goToLoginActivity as soon as the base screen is set up.
        goToLoginActivity(0);
    }
}
