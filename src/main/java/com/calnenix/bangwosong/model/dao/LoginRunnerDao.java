/*
 * Holds the file path of a saved runner login and undoes that login. delete removes the file and
 * resets the JPush alias, and logout also clears the shared session.
 */
package com.calnenix.bangwosong.model.dao;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.SessionStore;
import com.calnenix.bangwosong.model.Runner;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class LoginRunnerDao {

    private final String filePath;
    private Runner runner;
    private Context context;
    private final SessionStore sessionStore;

    private static LoginRunnerDao instance;

    public static LoginRunnerDao getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginRunnerDao.class) {
                if (instance == null) {
                    instance = new LoginRunnerDao(context);
                }
            }
        }
        return instance;
    }

    private LoginRunnerDao(Context context) {
        this.context = context.getApplicationContext();
        filePath = context.getFilesDir() + ("/loginRunner.dat");
        sessionStore = SessionStore.getInstance(context);
    }

    /**
     * Sets the alias to the empty string; LoginRunnerAliasCallback calls this again whenever JPush
     * answers 6002.
     */
    final void resetAlias() {
        JPushInterface.setAlias(context, "", new LoginRunnerAliasCallback(this));
    }

    public boolean delete() {
        boolean ret = false;
        // The cached runner is dropped before the file, so it stays cleared even when deletion
        // fails.
        runner = null;
        try {
            // Commons IO forceDelete throws when the file is absent, so a missing file returns
            // false and skips the alias reset.
            FileUtils.forceDelete(new File(filePath));
            resetAlias();
            ret = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void logout(){
        delete();
        // The session is cleared whatever delete returned.
        sessionStore.clearSession();
    }

}
