/*
 * Forwards clicks on the forgot-password text of the login screen to
 * LoginActivity.openForgetPassword, which opens ForgetPwdActivity.
 */
package com.calnenix.bangwosong.store.activity;

import android.view.View;

class ForgetPwdClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    ForgetPwdClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.openForgetPassword();
    }
}
