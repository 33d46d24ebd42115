/*
 * A CancellationException whose fillInStackTrace stores an empty trace instead of capturing
 * frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class StacklessCancellationException extends CancellationException {
    @NotNull
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
