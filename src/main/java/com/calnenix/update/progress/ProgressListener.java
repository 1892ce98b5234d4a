/*
 * Callback receiving byte counts from a ProgressResponseBody as its body is read.
 */
package com.calnenix.update.progress;

public interface ProgressListener {

    /**
     * bytesRead so far of contentLength (-1 when unknown); done once the body is fully read.
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
