// Stand-in for the JPush SDK's JPushInterface: no push service here; setAlias/setTags always succeed, answering their callback once with 0.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushInterface";
    private static final int RESULT_OK = 0;

    /**
     * Only logs here; the SDK's init starts its push service.
     */
    public static void init(Context context) {
        Log.d(TAG, "init: no push service in this build");
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Answers the callback once with 0 (success) on the main looper; an empty alias means "clear".
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        Log.d(TAG, "setAlias: " + alias);
        answer(callback, alias, null);
    }

    /**
     * Answers the callback once with 0 (success) on the main looper.
     */
    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        Log.d(TAG, "setTags: " + tags);
        answer(callback, null, tags);
    }

    /**
     * Always reports 0 without contacting a server; the SDK passes back the server's result code,
     * which is nonzero on failures such as timeouts.
     */
    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(RESULT_OK, alias, tags);
            }
        });
    }
}
