package com.teltelin.core.networking.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import unnamed.l68;
import unnamed.o68;

public enum GameRemainingTime {
    /**
     * The serialized names equal the constant names, so renaming a constant leaves the JSON wire
     * value unchanged.
     */
    @SerializedName("ALL_TIME")
    ALL_TIME,
    @SerializedName("MONTHLY")
    MONTHLY,
    @SerializedName("WEEKLY")
    WEEKLY,
    @SerializedName("DAILY")
    DAILY;

    /**
     * Built once from values(), so its order matches declaration order: ALL_TIME, MONTHLY, WEEKLY,
     * DAILY.
     */
    private static final l68 entries = o68.c(values());

    @NotNull
    public static l68<GameRemainingTime> getEntries() {
        return entries;
    }
}
