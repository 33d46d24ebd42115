package unnamed;

public enum TokenPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT;

    /**
     * Holds values() in declaration order, so reordering constants changes their ordinals.
     */
    private static final EnumEntryList $ENTRIES =
            EnumEntriesFactory.create(values());
}
