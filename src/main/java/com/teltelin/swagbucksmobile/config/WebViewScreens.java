/*
 * Four web-view screen constants, plus an entries list that is built once and returned by
 * getEntries.
 */
package com.teltelin.swagbucksmobile.config;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WebViewScreens {
    GameTournaments,
    MyRewards,
    Ledger,
    Redeem;


    /**
     * values() copies the array on every call, so building the list once here lets every caller
     * share one instance.
     */
    private static final EnumEntries<WebViewScreens> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WebViewScreens> getEntries() {
        return ENTRIES;
    }

}
