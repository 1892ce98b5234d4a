// Stand-in for the Umeng update SDK's UmengUpdateAgent: no update server here; a check only logs.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    private static final String TAG = "UmengUpdateAgent";
    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /**
     * Only logs; the real agent checks Umeng's server for updates.
     */
    public static void update(Context context) {
        Log.d(TAG, "update check skipped (no update server), onlyWifi=" + updateOnlyWifi);
    }
}
