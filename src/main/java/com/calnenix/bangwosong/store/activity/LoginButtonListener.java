/*
 * Forwards clicks on the login text to LoginActivity.attemptLogin, which checks the inputs and
 * starts the request.
 */
package com.calnenix.bangwosong.store.activity;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginButtonListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.attemptLogin();
    }
}
