/*
 * Abstract signer over a key and a canonical string; each call to create returns a new
 * DefaultSigner.
 */
package com.aliyun.oss.urlsign.common.signer;

public abstract class Signer {

    public abstract String sign(String accessKey, String canonicalString);

    public static Signer create() {
        return new DefaultSigner();
    }

}
