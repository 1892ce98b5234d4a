/*
 * String helpers for formatting dates and times, null-safe defaults and the MD5-based sign value.
 */
package com.calnenix.bangwosong.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Today as "yyyy-MM-dd", zero-padded.
     */
    public static String getCurrentDate() {
        // A new formatter is made per call because SimpleDateFormat instances are not thread-safe;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String makeSign(String phone) {
        return Md5Encoder.encode(phone);
    }

    public static CharSequence toHint(String hint) {
        return orEmpty(hint);
    }

    /**
     * Epoch seconds as "yyyy-MM-dd HH:mm"; values above 1e11 are taken as milliseconds.
     */
    public static String formatTime(long time) {
        // 1,500,000,000 is below the threshold, so it is multiplied into milliseconds; a 13-digit
        // millisecond value passes through unchanged. The text uses the device's default time
        // zone.
        long millis = time > 100000000000L ? time : time * 1000L;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    // null gives ""
    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * "007" gives "7", "000" gives "0"; null gives "".
     */
    public static String trimLeadingZero(String value) {
        if (value == null) {
            return "";
        }
        int i = 0;
        // Stops before the last character, so a string of zeros keeps one zero and "" returns "";
        // "0070" gives "70".
        while (i < value.length() - 1 && value.charAt(i) == '0') {
            i++;
        }
        return value.substring(i);
    }
}
