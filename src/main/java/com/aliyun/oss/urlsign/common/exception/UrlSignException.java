/*
 * Unchecked exception that the signer and the URL encoder throw, wrapping the underlying cause
 * when there is one.
 */
package com.aliyun.oss.urlsign.common.exception;

public class UrlSignException extends RuntimeException {

    public UrlSignException(String message) {
        super(message);
    }

    public UrlSignException(String message, Throwable cause) {
        super(message, cause);
    }
}
