/*
 * Computes the V1 signature string from a secret key and an already built canonical string.
 */
package com.aliyun.oss.urlsign.common.signer;

import com.aliyun.oss.urlsign.common.exception.UrlSignException;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OSS V1 signature: Base64 (no line breaks) of HmacSHA1(accessKey, canonicalString).
 */
class DefaultSigner extends Signer {

    private static final String ALGORITHM = "HmacSHA1";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public String sign(String accessKey, String canonicalString) {
        try {
            // A new Mac is made on every call, so no state carries over between calls and
            // concurrent calls never share one.
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(accessKey.getBytes(UTF_8), ALGORITHM));
            byte[] signature = mac.doFinal(canonicalString.getBytes(UTF_8));
            return java.util.Base64.getEncoder().encodeToString(signature);
        } catch (Exception e) {
            throw new UrlSignException("Unable to sign with " + ALGORITHM, e);
        }
    }
}
