/*
 * Helpers for building signed URLs: checking bucket names, URL-encoding an object path one segment
 * at a time, and copying response-header overrides into a map under response-* keys.
 * checkBucketName throws IllegalArgumentException with a bundled message when isValidBucketName
 * rejects the name. encodePath returns null for a null path, so callers can leave out the resource
 * part.
 */
package com.aliyun.oss.urlsign.signing;

import com.aliyun.oss.urlsign.model.ResponseHeaderOverrides;
import com.aliyun.oss.urlsign.common.utils.MessageBundle;
import com.aliyun.oss.urlsign.common.utils.UrlEncoder;

import java.util.Map;

public class OssUrlUtils {

    /**
     * Requires a lowercase letter or digit at both ends, with letters, digits, underscores or
     * hyphens between, for a length of 3 to 63: "my-bucket" passes, while "ab" (too short) and
     * "My" fail.
     */
    private static String BUCKET_NAME_PATTERN = "^[a-z0-9][a-z0-9_\\-]{1,61}[a-z0-9]$";

    public static final MessageBundle messages = MessageBundle.getInstance();

    /**
     * 将URI中的本地路径转换为OSS资源路径，即将将本地路径用UTF-8编码，如果传入的路径为null，
     * 则直接返回null，反之拼接好的路径
     *
     * @param originalPath
     *            原始路径
     * @return 拼接好的资源路径。
     */
    public static String encodePath(String originalPath) {

        String resourcePath = null;

        if (originalPath != null) {
            resourcePath = OssUrlUtils.encodeKey(originalPath);
        }
        return resourcePath;
    }

    public static void putResponseOverrides(Map<String, String> headers,
                                            ResponseHeaderOverrides responseHeaders) {
        // Null overrides leave the map untouched; only non-null fields are copied, so an unset
        // field adds no key.
        if (responseHeaders != null) {
            if (responseHeaders.getCacheControl() != null) {
                headers.put(
                        "response-cache-control",
                        responseHeaders.getCacheControl());
            }
            if (responseHeaders.getContentDisposition() != null) {
                headers.put(
                        "response-content-disposition",
                        responseHeaders.getContentDisposition());
            }
            if (responseHeaders.getContentEncoding() != null) {
                headers.put(
                        "response-content-encoding",
                        responseHeaders.getContentEncoding());
            }
            if (responseHeaders.getContentLanguage() != null) {
                headers.put(
                        "response-content-language",
                        responseHeaders.getContentLanguage());
            }
            if (responseHeaders.getContentType() != null) {
                headers.put(
                        "response-content-type",
                        responseHeaders.getContentType());
            }
            if (responseHeaders.getExpires() != null) {
                headers.put(
                        "response-expires",
                        responseHeaders.getExpires());
            }
        }
    }

    public static boolean isValidBucketName(String bucketName) {
        if (bucketName == null)
            return false;
        return bucketName.matches(BUCKET_NAME_PATTERN);
    }

    /**
     * bucketname的校验
     *
     * @param bucketName
     *            bucketname
     */
    public static void checkBucketName(String bucketName) {
        if (!isValidBucketName(bucketName)) {
            throw new IllegalArgumentException(messages.format(
                    "BucketNameInvalid", bucketName));
        }
    }

    private static String encodeKey(String key) {
        StringBuffer result = new StringBuffer();
        // split drops trailing empty strings, so "a/b//" yields ["a", "b"], while a leading slash
        // yields an empty first element, so "/a" still encodes to "/a".
        String[] values = key.split("/");
        // Each segment is encoded on its own so that the separating slashes stay literal in the
        // result.
        result.append(UrlEncoder.encode(values[0], "utf-8"));
        for (int i = 1; i < values.length; ++i) {
            result.append("/").append(UrlEncoder.encode(values[i], "utf-8"));
        }
        if (key.endsWith("/")) {
            // Walks back from the end and appends one slash per trailing slash: "a/b//" first
            // becomes "a/b", then gains "//".
            for (int i = key.length() - 1; i >= 0 && key.charAt(i) == '/'; --i) {
                result.append("/");
            }
        }
        return result.toString();
    }
}
