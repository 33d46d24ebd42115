/*
 * Exposes a default wqf dispatcher held behind an object that the static block builds from
 * createDefaultDispatcher. The choice is de6.a_6 when Looper.getMainLooper() returns non-null,
 * otherwise mq8.a_6.
 */
package unnamed;

import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public final class FrameClockHolder {
    public static final boolean DEBUG_ENABLED = false;
    @NotNull
    public static final bgd defaultDispatcherLazy;

    public static final wqf createDefaultDispatcher() {
        if (Looper.getMainLooper() != null) {
            return de6.a_6;
        } else {
            return mq8.a_6;
        }
    }

    @NotNull
    public static final wqf getDefaultDispatcher() {
        // The held value is cast to wqf on each read.
        return (wqf) defaultDispatcherLazy.getValue();
    }

    /**
     * An empty body that only carries the deprecation message.
     */
    @bs6(
            message = "MonotonicFrameClocks are not globally applicable across platforms. Use an appropriate local clock."
    )
    public static void legacyFrameClockStub() {
    }

    static {
        defaultDispatcherLazy = rkd.c(FrameClockHolder::createDefaultDispatcher);
    }
}
