package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Kotlin enum with a cached entries list built once from values().
 */
public enum InitializationState {
    Initialized,
    Updated;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.fromValues(values());

    @NotNull
    public static EnumEntries<InitializationState> getEntries() {
        return $ENTRIES;
    }
}
