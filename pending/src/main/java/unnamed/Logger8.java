/*
 * Logging contract with info, debug and warn levels plus two calls that take a throwable with its
 * message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Logger8 {
    void logThrowable(@NotNull Throwable throwable, @NotNull String str);

    void info(@NotNull String str);

    void debug(@NotNull String str);

    void error(@NotNull Throwable throwable, @NotNull String str);

    void warn(@NotNull String str);
}
