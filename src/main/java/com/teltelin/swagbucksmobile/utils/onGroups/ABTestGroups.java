/*
 * Four fixed group labels, A to D, exposed through getEntries as a Kotlin EnumEntries list built
 * once from values().
 */
package com.teltelin.swagbucksmobile.utils.onGroups;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ABTestGroups {
    A,
    B,
    C,
    D;

    private static final EnumEntries<ABTestGroups> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ABTestGroups> getEntries() {
        return ENTRIES;
    }

}
