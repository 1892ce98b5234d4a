/*
 * Handles the JPush reply to UserDao.resetAlias and starts another reset, with a fresh callback,
 * each time that code arrives.
 */
package com.calnenix.bangwosong.model.dao;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class UserAliasCallback implements TagAliasCallback {
    final UserDao userDao;
    UserAliasCallback(UserDao userDao) {
        this.userDao = userDao;
    }
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // retry when JPush reports 6002
        if ( code == 6002) {
            userDao.resetAlias();
        }
    }
}
