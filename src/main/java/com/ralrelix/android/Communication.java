package com.ralrelix.android;

/**
 * A message the SDK delivers for a visit or a push: its identifier, title and description.
 */
public class Communication {

    private final String identifier;
    private final String title;
    private final String description;

    public Communication(String identifier, String title, String description) {
        this.identifier = identifier;
        this.title = title;
        this.description = description;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
