/*
 * Store login screen built on the shared login layout. It fills in the store labels, the logo and
 * the last saved phone, checks the input, and calls StoreDao.login with a LoginCallback. On
 * success it moves to MainStoreActivity. Clicks reach attemptLogin and openForgetPassword through
 * small listener classes.
 */
package com.calnenix.bangwosong.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.util.ToastUtils;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.R;

public class LoginActivity extends com.calnenix.bangwosong.base.activity.LoginActivity {

    /**
     * The phone field is filled from SessionStore, so a returning user sees the last saved
     * account.
     */
    private void initViews() {
        setTypeText(" 商家版 (商户专用)");
        setPhoneHint("请输入商家账号");
        logoImage.setImageResource(R.drawable.store_logo);

        SessionStore sessionStore = SessionStore.getInstance(this);
        phoneInput.setText(sessionStore.getPhone());
    }

    private void initListeners() {
        loginText.setOnClickListener(new LoginButtonListener(this));
        forgotPasswordText.setOnClickListener(new ForgetPwdClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        initListeners();
    }

    /**
     * Both fields are trimmed before the checks, so input of only whitespace counts as empty. The
     * phone is checked first, so if both fields are empty only the phone toast appears.
     * showLoading runs only after both checks pass, and LoginCallback hides it on success and on
     * failure.
     */
    final void attemptLogin() {
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, "请输入密码");
            return;
        }

        showLoading();
        StoreDao storeDao = StoreDao.getInstance(this);
        storeDao.login(phone, password, new LoginCallback(this));
    }

    final void openForgetPassword()
    {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    /**
     * CLEAR_TOP with NEW_TASK brings MainStoreActivity to the top and closes any activities above
     * an existing instance. finish then removes the login screen from the back stack.
     */
    final void goToMainStore() {
        Intent intent = new Intent(this, MainStoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();
    }
}
