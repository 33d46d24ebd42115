/*
 * The three states of a load: in progress, finished with data, or failed.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    Loading,
    Success,
    Error;

    /**
     * Built once from values(), so getEntries returns one shared list instead of a fresh copy of
     * the values() array on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LoadState> getEntries() {
        return $ENTRIES;
    }
}
