/*
 * Holds the file path of a saved user login and clears that login. delete removes the file and
 * resets the JPush alias, and logout then clears the shared session.
 */
package com.calnenix.bangwosong.model.dao;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.model.User;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class UserDao {
    private final String filePath;
    private User user;
    private Context context;

    private static UserDao instance;

    /**
     * The first caller's context fixes the file path and session store.
     */
    public static UserDao getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao(context);
                }
            }
        }
        return instance;
    }

    private final SessionStore sessionStore;

    private UserDao(Context context) {
        this.context = context.getApplicationContext();
        filePath = context.getFilesDir() + ("/loginUser.dat");
        sessionStore = SessionStore.getInstance(context);
    }

    final void resetAlias() {
        JPushInterface.setAlias(context, "", new UserAliasCallback(this));
    }

    public boolean delete() {
        boolean ret = false;
        // The cached user is dropped before any file check, so it is cleared even when nothing is
        // deleted.
        user = null;
        try {
            File file = new File(filePath);
            // Checking existence first means a missing file returns false without an exception,
            // and the alias is reset only after a real deletion.
            if (file.exists()) {
                FileUtils.forceDelete(file);
                resetAlias();
                ret = true;
            }
        } catch (Exception e) {
            LogUtils.error("UserDao", "delete", e);
        }
        return ret;
    }

    public void logout() {
        delete();
        sessionStore.clearSession();
    }

}
