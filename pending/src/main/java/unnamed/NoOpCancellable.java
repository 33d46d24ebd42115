/*
 * Shared singleton Cancellable whose complete and cancel methods both do nothing, so one instance
 * serves every caller.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoOpCancellable implements TaskQueue.Cancellable {

    @NotNull
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public void complete() {
        // No-op
    }

    @Override
    public void cancel() {
        // No-op
    }
}
