/*
 * Lists four period constants, each bound by @SerializedName to a JSON string equal to its own
 * name, and exposes them through a list built once from values() in declaration order.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameRemainingTime {
    @SerializedName("ALL_TIME") ALL_TIME,
    @SerializedName("MONTHLY") MONTHLY,
    @SerializedName("WEEKLY") WEEKLY,
    @SerializedName("DAILY") DAILY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GameRemainingTime> getEntries() {
        return ENTRIES;
    }
}
