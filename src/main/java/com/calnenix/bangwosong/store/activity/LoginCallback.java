/*
 * Retrofit callback for StoreDao.login. Both paths hide the loading indicator first. A failure
 * goes to handleRetrofitError. A response moves on to MainStoreActivity only when checkResult
 * returns false and data is not null.
 */
package com.calnenix.bangwosong.store.activity;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.ToastUtils;
import com.calnenix.bangwosong.model.Store;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginCallback implements Callback {
    final LoginActivity loginActivity;

    LoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void onLoginResult(RequestResult<Store> result, Response response) {
        loginActivity.hideLoading();

        // In every other case, checkResult true or null data, the user stays on the login screen
        // with no toast from this method.
        if (!loginActivity.checkResult(result)) {
            if (result.data != null) {
                ToastUtils.show(loginActivity, "登录成功");
                loginActivity.goToMainStore();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        loginActivity.hideLoading();
        loginActivity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        onLoginResult((RequestResult<Store>) result, response);
    }
}
