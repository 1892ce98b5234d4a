/*
 * Finishes a store login. On a zero result code it saves the returned store, records the phone and
 * takes the session from the response's Set-Cookie header. It then forwards the result to the
 * caller's callback.
 */
package com.calnenix.bangwosong.model.dao;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.model.Store;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

class StoreLoginCallback implements Callback<RequestResult<Store>> {
    final StoreDao storeDao;
    final Callback<RequestResult<Store>> cb;
    final String phone;

    StoreLoginCallback(StoreDao storeDao, final String phone, Callback<RequestResult<Store>> cb) {
        this.storeDao = storeDao;
        this.phone = phone;
        this.cb = cb;
    }

    @Override
    public void success(final RequestResult<Store> result, final Response response) {
        if (result == null) {
            cb.success(result, response);
            return;
        }
        try {
            // A nonzero code stores nothing, and the finally block still forwards the result.
            if (result.code != 0) {
                return;
            }
            Store store = result.data;
            storeDao.saveStore(store);
            SessionStore.getInstance(storeDao.context).setPhone(phone);
            List<Header> headers = response.getHeaders();
            String session = null;
            for (Header header : headers) {
                // Non-matching headers keep the previous value, so the last Set-Cookie header
                // wins. The name match is case-sensitive, and with no such header the session is
                // set to null.
                session = "Set-Cookie".equals(header.getName()) ? StoreDao.parseSessionCookie(header.getValue()) : session;
            }
            storeDao.sessionStore.setSession(session);
        } catch (Exception e) {
            LogUtils.error("StoreDao", "login", e);
        } finally {
            // Exceptions are only logged, so the caller receives success even if saving or cookie
            // parsing failed.
            cb.success(result, response);
        }
    }

    @Override
    public void failure(final RetrofitError error) {
        cb.failure(error);
    }

}
