package com.ralrelix.android;

/**
 * A push the SDK received, with the communications it carries.
 */
public class Push {

    private final String identifier;

    public Push(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
