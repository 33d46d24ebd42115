/*
 * Adapts a disposable handle into a cancellation listener, so cancelling disposes the handle.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class DisposeOnCancel implements CancellationListener {

    @NotNull
    public final DisposableHandle disposable;

    public DisposeOnCancel(@NotNull DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onCancellation(@Nullable Throwable cause) {
        // The cause is ignored, so disposal happens the same way whether or not cancellation
        // carried a failure.
        disposable.dispose();
    }

    @Override
    @NotNull
    public String toString() {
        return "DisposeOnCancel[" + disposable + "]";
    }
}
