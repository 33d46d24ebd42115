/*
 * Lists the sort choices for the all-games offer list, each pairing a string resource for its
 * label with an integer sort id; getEntries returns them in declaration order.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.StringRes;

public enum AllGamesOfferSort {
   /**
    * MOST_IMPORTANT and MOST_POPULAR both carry sort id 0, so a sort id alone cannot single out
    * one entry.
    */
   MOST_IMPORTANT(R.string.most_important, 0),
    MOST_POPULAR(R.string.most_recent, 0),
    A_Z(R.string.a_z, 1),
    Z_A(R.string.z_a, 2),
    MIN_MAX_SB(R.string.sb_min_max, 3),
    MAX_MIN_SB(R.string.sb_max_min, 4);

    private final int textId;
    private final int sortId;
    AllGamesOfferSort(@StringRes int textId, int sortId) {
        this.textId = textId;
        this.sortId = sortId;
    }

    public final int getSortId() {
        return sortId;
    }

    public final int getTextId() {
        return textId;
    }

    @NotNull
    public static EnumEntries<AllGamesOfferSort> getEntries() {
        return entries;
    }
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
