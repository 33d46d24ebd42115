package com.ralrelix.android;

/**
 * A place the SDK monitors: its identifier and name.
 */
public class Place {

    private final String identifier;
    private final String name;

    public Place(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }
}
