/*
 * Forwards each progress report (bytes read, total, done) from ProgressResponseBody to
 * UpdateCallback.onProgress, unchanged.
 */
package com.calnenix.update.api;

import com.calnenix.update.callback.UpdateCallback;
import com.calnenix.update.progress.ProgressListener;

final class ProgressListenerAdapter implements ProgressListener {

    final UpdateCallback callback;

    ProgressListenerAdapter(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long read, long total, boolean done) {
        callback.onProgress(read, total, done);
    }
}
