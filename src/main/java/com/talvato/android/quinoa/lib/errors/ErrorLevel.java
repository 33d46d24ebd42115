package com.talvato.android.quinoa.lib.errors;

/**
 * How much of the recorded errors is uploaded, as named by the "level" value of the
 * error_uploading config section.
 */
public enum ErrorLevel {
    NONE,
    FATAL,
    ERROR,
    WARNING;

    /** The level of the given name (any case), or null for a null or unknown name. */
    public static ErrorLevel getByName(String name) {
        if (name == null) {
            return null;
        }
        for (ErrorLevel level : values()) {
            if (level.name().equalsIgnoreCase(name)) {
                return level;
            }
        }
        return null;
    }
}
