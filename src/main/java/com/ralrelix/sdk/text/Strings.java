package com.ralrelix.sdk.text;

/**
 * String building for the SDK's messages.
 */
public final class Strings {

    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
