/*
 * Turns a message key and its arguments into text through java.text.MessageFormat, using one
 * shared instance.
 */
package com.aliyun.oss.urlsign.common.utils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Error message patterns by key; an unknown key is returned as it is.
 */
public class MessageBundle {

    private static final MessageBundle INSTANCE = new MessageBundle();

    /**
     * Filled only in the constructor and only read after that.
     */
    private final Map<String, String> patterns = new HashMap<String, String>();

    private MessageBundle() {
        patterns.put("BucketNameInvalid", "Bucket名称无效: {0}");
    }

    public static MessageBundle getInstance() {
        return INSTANCE;
    }

    public String format(String key, Object... args) {
        String pattern = patterns.get(key);
        // Known keys fill placeholders such as {0} from args. A single quote in a pattern is
        // MessageFormat syntax, not a literal.
        return pattern == null ? key : MessageFormat.format(pattern, args);
    }
}
