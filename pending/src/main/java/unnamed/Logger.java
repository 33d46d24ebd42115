/*
 * Logging contract with an adjustable LogLevel and a log call that takes a message, a level, an
 * optional tag and an optional throwable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.Nullable;

public interface Logger {

    void setLevel(@NotNull LogLevel level);

    void log(@NotNull String message, @NotNull LogLevel level, @Nullable String tag, @Nullable Throwable throwable);

    @NotNull
    LogLevel getLevel();

    public static enum LogLevel {
        Verbose,
        Debug,
        Info,
        Warn,
        Error;

        private static final EnumEntries ENTRIES;

        @NotNull
        public static EnumEntries<LogLevel> getEntries() {
            return ENTRIES;
        }

        static {
            // Built once from values(), so getEntries returns the same list each time, in
            // declaration order from Verbose to Error.
            ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

}
