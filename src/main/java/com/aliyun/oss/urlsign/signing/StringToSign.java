/*
 * Builds the canonical string that DefaultSigner signs: the fixed header lines, then the sorted
 * x-oss-* headers, then the resource with its signed query parameters.
 */
package com.aliyun.oss.urlsign.signing;

import com.aliyun.oss.urlsign.common.headers.SigningRequest;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * OSS V1 string to sign: verb, Content-MD5, Content-Type, expires, the x-oss-* headers and the
 * resource with its signed sub-resources.
 */
class StringToSign {

    private static final String OSS_HEADER_PREFIX = "x-oss-";

    static String build(String verb, String resource, SigningRequest request, String expires) {
        String contentMd5 = "";
        String contentType = "";
        // A TreeMap sorts the lower-cased x-oss-* keys. If two headers differ only in case, the
        // later one in iteration order wins.
        Map<String, String> ossHeaders = new TreeMap<String, String>();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (header.getKey() == null) {
                continue;
            }
            String key = header.getKey().toLowerCase(Locale.US);
            // A null value counts as empty, and values are trimmed, so " text/plain " is signed as
            // "text/plain".
            String value = header.getValue() == null ? "" : header.getValue().trim();
            if (key.equals("content-md5")) {
                contentMd5 = value;
            } else if (key.equals("content-type")) {
                contentType = value;
            } else if (key.startsWith(OSS_HEADER_PREFIX)) {
                ossHeaders.put(key, value);
            }
        }

        // An empty Content-MD5 or Content-Type still gets its own line. For example, verb GET,
        // type text/plain, expires 1234 and header X-OSS-Meta-A: 1 give
        // "GET\n\ntext/plain\n1234\nx-oss-meta-a:1\n", followed by the resource.
        StringBuilder sb = new StringBuilder();
        sb.append(verb).append('\n')
                .append(contentMd5).append('\n')
                .append(contentType).append('\n')
                .append(expires).append('\n');
        for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
            sb.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        sb.append(canonicalizedResource(resource, request.getParameters()));
        return sb.toString();
    }

    private static String canonicalizedResource(String resource, Map<String, String> parameters) {
        StringBuilder sb = new StringBuilder(resource);
        // Only sub-resource parameters are signed, sorted by name and appended as stored, without
        // encoding. {foo=b, security-token=t, response-content-type=a} on /bk/obj gives
        // "/bk/obj?response-content-type=a&security-token=t", and a null value adds the bare name.
        Map<String, String> signed = new TreeMap<String, String>();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (isSubResource(parameter.getKey())) {
                signed.put(parameter.getKey(), parameter.getValue());
            }
        }
        char separator = '?';
        for (Map.Entry<String, String> parameter : signed.entrySet()) {
            sb.append(separator).append(parameter.getKey());
            if (parameter.getValue() != null) {
                sb.append('=').append(parameter.getValue());
            }
            separator = '&';
        }
        return sb.toString();
    }

    // query parameters that are part of the signed resource
    private static boolean isSubResource(String key) {
        // A null key returns false here, so the TreeMap above never receives one.
        return "security-token".equals(key) || "x-oss-process".equals(key)
                || (key != null && key.startsWith("response-"));
    }
}
