/*
 * Names the three kinds of screen, and @Keep stops code shrinking from removing or renaming these
 * constants.
 */
package com.teltelin.swagbucksmobile.config;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ScreenType {
    WEBVIEW,
    NATIVE,
    CAPACITOR;

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries<ScreenType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScreenType> getEntries() {
        return ENTRIES;
    }
}
