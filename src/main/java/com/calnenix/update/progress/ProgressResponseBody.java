/*
 * Delegates content type and length to the wrapped OkHttp body. It hands out one cached buffered
 * source whose reads pass through a counting ForwardingSource. Every read, including the final one
 * that returns -1, calls the listener on the reading thread.
 */
package com.calnenix.update.progress;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a body and reports to the listener how many bytes have been read from it.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() throws IOException {
        // Cached so that repeated source() calls share one stream and one running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(body.source()) {
                long totalRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // The -1 end marker adds nothing: after reads of 4096 and 1000 bytes, the
                    // final call reports 5096 with done set to true.
                    totalRead += read != -1 ? read : 0;
                    listener.onProgress(totalRead, body.contentLength(), read == -1);
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
