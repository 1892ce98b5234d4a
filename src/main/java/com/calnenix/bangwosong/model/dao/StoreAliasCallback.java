/*
 * Each retry creates a new callback around the same store object captured at the first bind, so
 * the alias is always derived from that store's id.
 */
package com.calnenix.bangwosong.model.dao;

import cn.jpush.android.api.TagAliasCallback;

import com.calnenix.bangwosong.model.Store;

import java.util.Set;

class StoreAliasCallback implements TagAliasCallback {
    final StoreDao storeDao;
    final Store store;
    StoreAliasCallback(StoreDao storeDao, Store store) {
        this.storeDao = storeDao;
        this.store = store;
    }
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // retry when JPush reports 6002, unless the store has logged out since
        if ( code == 6002 && storeDao.isLoggedIn()) {
            storeDao.bindAlias(store);
        }
    }
}
