package com.microblink.core.internal;

import androidx.annotation.Nullable;

/**
 * Static helpers for strings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }
}
