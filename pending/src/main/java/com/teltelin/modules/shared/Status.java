package com.teltelin.modules.shared;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * State of an ongoing operation: loading, then success or error.
 */
public enum Status {
    /**
     * The order of these constants fixes their ordinal values and the order of getEntries().
     * Reordering changes any code that depends on ordinals.
     */
    SUCCESS,
    ERROR,
    LOADING;

    /**
     * Built once at class load from values(), so every caller shares the same entries list.
     */
    private static final EnumEntries<Status> ENTRIES
            = EnumEntriesFactory.enumEntries(values());
    @NotNull
    public static EnumEntries<Status> getEntries() {
        return ENTRIES;
    }
}
