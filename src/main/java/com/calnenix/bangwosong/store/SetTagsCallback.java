/*
 * Callback for the push tag request. It asks StoreApplication.initJPush to send the request again
 * when the result code is 6002 and ignores every other code.
 */
package com.calnenix.bangwosong.store;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class SetTagsCallback implements TagAliasCallback {
    final StoreApplication application;

    SetTagsCallback(StoreApplication application) {
        this.application = application;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        // Retry setting the tags when the result code is 6002
        if (responseCode == 6002) {
            // initJPush creates a new callback of this type, so each further 6002 result starts
            // another round.
            application.initJPush();
        }
    }
}
