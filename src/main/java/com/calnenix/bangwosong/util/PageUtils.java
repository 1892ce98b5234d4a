/*
 * Static helpers for context lookups, dp conversion, page counts and a foreground check; each
 * result is computed afresh per call, with no shared state.
 */
package com.calnenix.bangwosong.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class PageUtils {

    private PageUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, which becomes 5 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pages needed for totalCount items, pageSize per page; 0 when pageSize is not positive.
     */
    public static int getTotalPages(int totalCount, int pageSize) {
        if (pageSize <= 0 || totalCount <= 0) {
            return 0;
        }
        // Ceiling division without floating point: 25 items at 10 per page gives (25 + 9) / 10 =
        // 3.
        return (totalCount + pageSize - 1) / pageSize;
    }

    /**
     * True when this process is the foreground one.
     */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // A missing service or a missing process list is treated as not foreground.
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // Returns on the first matching pid; a process absent from the list also counts as
                // not foreground.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
