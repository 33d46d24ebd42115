/*
 * Lists sort choices for game offers, each holding only a string resource for its label. With no
 * separate sort id, an entry's ordinal, from 0 for MOST_POPULAR to 4 for MAX_MIN_SB, is the only
 * number it carries.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.StringRes;

public enum GameOfferSort {
    MOST_POPULAR(R.string.most_popular),
    A_Z(R.string.a_z),
    Z_A(R.string.z_a),
    MIN_MAX_SB(R.string.sb_min_max),
    MAX_MIN_SB(R.string.sb_max_min);

    private final int textId;
    GameOfferSort(@StringRes int textId) {
        this.textId = textId;
    }

    public final int getTextId() {
        return textId;
    }

    @NotNull
    public static EnumEntries<GameOfferSort> getEntries() {
        return entries;
    }
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
