/*
 * Lists the four period values a JSON field may carry; Gson maps each string to the same-named
 * constant and reads an unmatched string as null.
 */
package com.teltelin.core.networking.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameRemainingTime {
    @SerializedName("ALL_TIME")
    ALL_TIME,
    @SerializedName("MONTHLY")
    MONTHLY,
    @SerializedName("WEEKLY")
    WEEKLY,
    @SerializedName("DAILY")
    DAILY;

    /**
     * Built once, so getEntries returns one shared list.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GameRemainingTime> getEntries() {
        return entries;
    }
}
