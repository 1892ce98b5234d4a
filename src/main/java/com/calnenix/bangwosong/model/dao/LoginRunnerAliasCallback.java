/*
 * Receives the JPush result of LoginRunnerDao.resetAlias and asks for another reset when that code
 * comes back; any other code ends the chain.
 */
package com.calnenix.bangwosong.model.dao;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LoginRunnerAliasCallback implements TagAliasCallback {
    final LoginRunnerDao loginRunner;
    LoginRunnerAliasCallback(LoginRunnerDao loginRunner) {
        this.loginRunner = loginRunner;
    }
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // retry when JPush reports 6002
        if ( code == 6002) {
            loginRunner.resetAlias();
        }
    }
}
