package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * The SerializedName values match the constant names, so renaming a constant requires keeping its
 * annotation value as it is.
 */
public enum GameRemainingTime {
    @SerializedName("ALL_TIME") ALL_TIME,
    @SerializedName("MONTHLY") MONTHLY,
    @SerializedName("WEEKLY") WEEKLY,
    @SerializedName("DAILY") DAILY;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.create(values());

    @NotNull
    public static EnumEntryList<GameRemainingTime> getEntries() {
        return $ENTRIES;
    }
}
