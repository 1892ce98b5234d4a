/*
 * Keeps StoreDao.resetAlias going while JPush answers 6002; unlike StoreAliasCallback it has no
 * login-state check.
 */
package com.calnenix.bangwosong.model.dao;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class StoreResetAliasCallback implements TagAliasCallback {
    final StoreDao storeDao;
    StoreResetAliasCallback(StoreDao storeDao) {
        this.storeDao = storeDao;
    }
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // retry when JPush reports 6002
        if ( code == 6002) {
            storeDao.resetAlias();
        }
    }
}
