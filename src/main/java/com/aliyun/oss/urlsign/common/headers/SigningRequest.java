/*
 * Mutable holder of one request to sign. The headers come from ExtraHeaders, and StringToSign
 * reads them together with the parameters to build the canonical string.
 */
package com.aliyun.oss.urlsign.common.headers;

import com.aliyun.oss.urlsign.HttpMethod;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What is signed: endpoint, method, encoded resource path, headers and query parameters (kept in
 * insertion order).
 */
public class SigningRequest extends ExtraHeaders {

    private URI uri;
    private HttpMethod method;
    private String resourcePath;
    /**
     * Insertion order is kept for the query string. Putting an existing key again replaces its
     * value but keeps its first position.
     */
    private Map<String, String> parameters = new LinkedHashMap<String, String>();

    public SigningRequest() {
    }

    public URI getUri() {
        return uri;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller change the request.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }
}
