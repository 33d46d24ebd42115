/*
 * Two-valued state enum whose getEntries returns an EnumEntries list built once from values() at
 * class initialization.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InitializationState {
    Initialized,
    Updated;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InitializationState> getEntries() {
        return $ENTRIES;
    }
}
