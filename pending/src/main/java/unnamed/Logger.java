package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Logger {

    void setLevel(@NotNull LogLevel level);

    void log(@NotNull String message, @NotNull LogLevel level, @MaybeNull String tag, @MaybeNull Throwable throwable);

    @NotNull
    LogLevel getLevel();

    /**
     * Declared from Verbose to Error, so ordinal order follows this sequence.
     */
    public static enum LogLevel {
        Verbose,
        Debug,
        Info,
        Warn,
        Error;

        private static final EnumEntryList ENTRIES;

        @NotNull
        public static EnumEntryList<LogLevel> getEntries() {
            return ENTRIES;
        }

        static {
            // Built once at class initialization; getEntries returns the same instance every time.
            ENTRIES = EnumEntriesFactory.create(values());
        }
    }

}
