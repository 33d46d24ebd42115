/*
 * Three token positions, plus a Kotlin EnumEntries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT;

    private static final EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());
}
