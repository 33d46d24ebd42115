package com.talvato.android.quinoa.lib.errors;

/**
 * Kind of a recorded error: the prefix goes before its message, the tag into its tag list.
 */
public enum ErrorType {
    ERROR("", "error"),
    WARNING("Warning: ", "warning");

    private final String prefix;
    private final String tag;

    ErrorType(String prefix, String tag) {
        this.prefix = prefix;
        this.tag = tag;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getTag() {
        return tag;
    }
}
