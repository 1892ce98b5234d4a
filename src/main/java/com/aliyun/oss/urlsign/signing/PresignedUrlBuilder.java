/*
 * Builds presigned URLs. buildSignedUrl validates the bucket name and expiry, then fills a
 * SigningRequest with the expiry, optional content headers, metadata headers and query parameters.
 * It signs a string built from the method, the /bucket/path resource and that request. It then
 * appends Expires, OSSAccessKeyId, Signature and the request parameters as an encoded query to the
 * base URI. buildGetUrl is a GET shortcut with no token, content headers, metadata, parameters or
 * overrides.
 */
package com.aliyun.oss.urlsign.signing;

import com.aliyun.oss.urlsign.HttpMethod;
import com.aliyun.oss.urlsign.model.ResponseHeaderOverrides;
import com.aliyun.oss.urlsign.common.utils.UrlEncoder;
import com.aliyun.oss.urlsign.common.exception.UrlSignException;
import com.aliyun.oss.urlsign.common.headers.SigningRequest;
import com.aliyun.oss.urlsign.common.signer.Signer;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PresignedUrlBuilder {
    /**
     * 生成带签名的url（链接）
     *
     * @param accessID
     *            用户ID
     * @param accessKey
     *            用户密钥
     * @param method
     *            http请求类型
     * @param expiredTime
     *            过期时间
     * @param bucketName
     *            BUCKET名字
     * @param originalPath
     *            原始路径
     * @param uri
     *            服务的基础地址
     * @param contentType
     *            内容类型
     * @param contentMD5
     *            内容md5
     * @param userMetaData
     *            用户元数据
     * @param params
     *            参数
     * @param respHeader
     *            响应头
     * @return URL，包含Host、resourcePath、queryString（querystring参数的名字和查询时的区分大小写）
     */
    public static URL buildSignedUrl(String accessID, String accessKey,
                                        String securityToken, boolean useHttps, HttpMethod method,
                                        Date expiredTime, String bucketName, String originalPath, URI uri,
                                        String contentType, String contentMD5,
                                        Map<String, String> userMetaData, Map<String, String> params,
                                        ResponseHeaderOverrides respHeader) {

        // Rejects a null or malformed bucket name before any other work, throwing
        // IllegalArgumentException.
        OssUrlUtils.checkBucketName(bucketName);
        if (expiredTime == null) {
            throw new IllegalArgumentException("过期时间不可为空。");
        }

        // Truncates the expiry to whole seconds since the epoch, e.g. 1700000000999 ms becomes
        // "1700000000"; this same string fills the Date header, goes to StringToSign and becomes
        // the Expires parameter.
        String expires = String.valueOf(expiredTime.getTime() / 1000);
        String resourcePath = OssUrlUtils.encodePath(originalPath);
        SigningRequest request = new SigningRequest();
        request.setUri(uri);
        request.setMethod(method);
        request.setResourcePath(resourcePath);
        request.putHeader("Date", expires);
        // Blank or whitespace-only values are left out, so no empty header is set.
        if (contentType != null && !contentType.trim().isEmpty()) {
            request.putHeader("Content-Type", contentType);
        }

        if (contentMD5 != null && !contentMD5.trim().isEmpty()) {
            request.putHeader("Content-MD5", contentMD5);
        }

        // userMetaData must not be null; each key gains the x-oss-meta- prefix, so "owner" becomes
        // "x-oss-meta-owner".
        for (Map.Entry<String, String> entry : userMetaData.entrySet()) {
            String key = "x-oss-meta-" + entry.getKey();
            request.putHeader(key, entry.getValue());
        }

        // Response overrides are added as query parameters, signed as sub-resources, and only
        // when at least one is set.
        Map<String, String> overrides = new HashMap<>();
        OssUrlUtils.putResponseOverrides(overrides, respHeader);
        if (overrides.size() > 0) {
            request.getParameters().putAll(overrides);
        }

        // A null or empty params map adds nothing; its entries go in after any overrides.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addParameter(entry.getKey(), entry.getValue());
            }
        }

        // The token is added whenever one is given. buildGetUrl passes none, so its URLs never
        // carry one.
        if (securityToken != null) {
            request.addParameter("security-token", securityToken);
        }

        // The signed resource uses the raw path, while the URL uses the encoded path; bucket "bk"
        // with path "a/b.txt" gives "/bk/a/b.txt".
        StringBuilder resource = new StringBuilder();
        resource.append("/")
                .append(bucketName == null ? "" : bucketName)
                .append(originalPath == null ? "" : "/" + originalPath);
        String stringToSign = StringToSign.build(method.toString(),
                resource.toString(), request, expires);
        String signature = Signer.create().sign(accessKey, stringToSign);
        // A LinkedHashMap keeps insertion order, so in iteration Expires, OSSAccessKeyId and
        // Signature come before the request parameters.
        Map<String, String> canonicalizedQueryMap = new LinkedHashMap<>();
        canonicalizedQueryMap.put("Expires", expires);
        canonicalizedQueryMap.put("OSSAccessKeyId", accessID);
        canonicalizedQueryMap.put("Signature", signature);
        canonicalizedQueryMap.putAll(request.getParameters());
        // 编码查询字符串。
        String queryString = UrlEncoder.encode(canonicalizedQueryMap, "utf-8");

        String uriString = request.getUri().toString();
        if (!uriString.endsWith("/")) {
            uriString += "/";
        }
        // With a null path the URL is just the base URI followed by the query.
        String url = uriString + (resourcePath == null ? "" : resourcePath) + "?" + queryString;

        URL fileUrl;
        // A malformed result is rethrown as UrlSignException, with the MalformedURLException as
        // its cause.
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            throw new UrlSignException("加签出错", e);
        }
        return fileUrl;
    }

    /**
     * 生成用于download的URL
     *
     * @param accessID
     *            用户ID
     * @param accessKey
     *            用户密钥
     * @param expiredTime
     *            过期时间
     * @param bucketName
     *            Bucket名字
     * @param originalPath
     *            原始路径
     * @param uri
     *            包含scheme的uri（例如http或者https）
     */
    public static URL buildGetUrl(String accessID, String accessKey,
                                  Date expiredTime, String bucketName, String originalPath, URI uri) {
        // 默认用GET下载
        HttpMethod method = HttpMethod.GET;
        // Empty maps are passed instead of null because buildSignedUrl iterates userMetaData
        // without a null check.
        return buildSignedUrl(accessID, accessKey, null, false,
                method, expiredTime, bucketName, originalPath, uri, null, null,
                new HashMap<String, String>(), new HashMap<String, String>(),
                null);
    }
}
