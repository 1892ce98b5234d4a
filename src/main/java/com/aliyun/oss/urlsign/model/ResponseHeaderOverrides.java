/*
 * Plain bean of six optional response header values, each kept as the exact string that was set.
 */
package com.aliyun.oss.urlsign.model;

/**
 * Response headers the storage service should send back instead of the stored ones.
 */
public class ResponseHeaderOverrides {

    /**
     * Every field reads as null until its setter is called. Setters store the value without
     * trimming, validation or copying, and setting null clears a field.
     */
    private String cacheControl;
    private String contentDisposition;
    private String contentEncoding;
    private String contentLanguage;
    private String contentType;
    /**
     * Held as text and never parsed here, so its format is whatever the caller supplies.
     */
    private String expires;

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    public String getContentDisposition() {
        return contentDisposition;
    }

    public void setContentDisposition(String contentDisposition) {
        this.contentDisposition = contentDisposition;
    }

    public String getContentEncoding() {
        return contentEncoding;
    }

    public void setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    public String getContentLanguage() {
        return contentLanguage;
    }

    public void setContentLanguage(String contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
