/*
 * Abstract base that gathers headers in a mutable map: putHeader adds or replaces an entry, and
 * getHeaders returns that same live map rather than a copy.
 */
package com.aliyun.oss.urlsign.common.headers;

import java.util.HashMap;
import java.util.Map;

public abstract class ExtraHeaders {

    private Map<String, String> headers = new HashMap<String, String>();

    public ExtraHeaders() {
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }
}
