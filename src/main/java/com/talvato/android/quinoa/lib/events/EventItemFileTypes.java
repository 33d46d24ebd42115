package com.talvato.android.quinoa.lib.events;

/**
 * Kinds of event files, told apart by the prefix and extension of their names.
 */
public enum EventItemFileTypes {
    REGULAR("events", "json"),
    TO_BE_ANNOTATED("toannotate", "json"),
    ZIPPED("events", "zip");

    private final String prefix;
    private final String extension;

    EventItemFileTypes(String prefix, String extension) {
        this.prefix = prefix;
        this.extension = extension;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getExtension() {
        return extension;
    }

    /** True when the file name has this type's prefix and extension. */
    public boolean matches(String fileName) {
        return fileName.startsWith(prefix + "_") && fileName.endsWith("." + extension);
    }
}
