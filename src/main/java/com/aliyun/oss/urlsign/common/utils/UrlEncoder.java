/*
 * Percent-encodes single strings and parameter maps for signed URLs, building on
 * java.net.URLEncoder.
 */
package com.aliyun.oss.urlsign.common.utils;

import com.aliyun.oss.urlsign.common.exception.UrlSignException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * RFC 3986 style encoding: space as %20, '*' as %2A, '~' kept.
 */
public class UrlEncoder {

    public static String encode(String value, String charset) {
        if (value == null) {
            return "";
        }
        // URLEncoder gives form encoding, so the result is corrected afterwards: "a b*~" becomes
        // "a+b*%7E" and then "a%20b%2A~". A literal '+' was already turned into %2B, so the first
        // replace only touches spaces.
        try {
            return URLEncoder.encode(value, charset)
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new UrlSignException("Unsupported charset " + charset, e);
        }
    }

    /**
     * "k=v" pairs joined by '&amp;'; a null value gives the bare key.
     */
    public static String encode(Map<String, String> params, String charset) {
        // Iterates in the map's own order, so a LinkedHashMap keeps insertion order. {a=1, b=null}
        // gives "a=1&b", and an empty map gives "".
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey(), charset));
            if (entry.getValue() != null) {
                query.append('=').append(encode(entry.getValue(), charset));
            }
        }
        return query.toString();
    }
}
