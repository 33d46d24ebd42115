/*
 * Lists the filters for game offers, each with an integer id. ALL_GAMES is 0 while the others run
 * from 3 to 6, so an id does not equal the entry's ordinal.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameOfferFilter {
    CONTINUE_PLAYING(3),
    COMPLETED(4),
    EXPIRED(5),
    RECENTLY_VIEWED(6),
    ALL_GAMES(0);

    private final int id;
    GameOfferFilter(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    @NotNull
    public static EnumEntries<GameOfferFilter> getEntries() {
        return entries;
    }
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
