/*
 * A single shared holder whose getLogLevel always reports the quiet level, assigned once in the
 * static initializer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LogLevelHolder {
    @NotNull
    public static final LogSettings.LogLevel QUIET_LEVEL;
    @NotNull
    public static final LogLevelHolder INSTANCE;

    @NotNull
    public final LogSettings.LogLevel getLogLevel() {
        return QUIET_LEVEL;
    }

    static {
        LogLevelHolder holder = new LogLevelHolder();
        INSTANCE = holder;
        QUIET_LEVEL = LogSettings.LogLevel.QUIET;
    }
}
