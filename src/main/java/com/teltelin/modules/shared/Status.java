package com.teltelin.modules.shared;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
            = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static EnumEntries<Status> getEntries() {
        return ENTRIES;
    }
}
