/*
 * Hashes a string with MessageDigest and writes the 16-byte digest as 32 hex characters, two per
 * byte.
 */
package com.calnenix.bangwosong.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lowercase hex MD5 of the UTF-8 bytes; used for passwords, the push alias and the device token.
 */
public final class Md5Encoder {

    private Md5Encoder() {
    }

    public static String encode(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xF after the shift discards sign extension: byte 0xA3 gives a high nibble
                // of 10 ('a') and a low nibble of 3.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are required on every Java platform; the checked exceptions are
            // rethrown unchecked so callers need no try block. A null value throws
            // NullPointerException before this point.
            throw new IllegalStateException(e);
        }
    }
}
