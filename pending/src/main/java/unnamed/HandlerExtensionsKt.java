/*
 * Helpers that wrap a Kotlin block in a Runnable, post it to an Android Handler either at an
 * uptime instant or after a delay, and return that Runnable so the caller can later pass it to
 * removeCallbacks. The $default variants serve Kotlin calls that leave out the token.
 */
package unnamed;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandlerExtensionsKt {
    @NotNull
    public static final Runnable postAtTime(@NotNull Handler handler, long j, @Nullable Object token, @NotNull Function0<Unit> block) {
        AtTimeRunnable atTimeRunnable = new AtTimeRunnable(block);
        // Handler takes its arguments as runnable, token, time, which is not this method's
        // time-then-token order.
        handler.postAtTime(atTimeRunnable, token, j);
        return atTimeRunnable;
    }

    public static Runnable postAtTime$default(Handler handler, long j, Object obj, Function0 function0, int i, Object obj2) {
        // Bit 2 of the defaults mask marks the token as omitted, so a mask of 2 posts with a null
        // token.
        if ((i & 2) != 0) {
            obj = null;
        }
        AtTimeRunnable atTimeRunnable = new AtTimeRunnable(function0);
        handler.postAtTime(atTimeRunnable, obj, j);
        return atTimeRunnable;
    }

    @NotNull
    public static final Runnable postDelayed(@NotNull Handler handler, long j, @Nullable Object token, @NotNull Function0<Unit> block) {
        DelayedRunnable delayedRunnable = new DelayedRunnable(block);
        // Only a non-null token goes through ywa.d; a null token uses the plain two-argument
        // postDelayed.
        if (token == null) {
            handler.postDelayed(delayedRunnable, j);
            return delayedRunnable;
        }
        ywa.d(handler, delayedRunnable, token, j);
        return delayedRunnable;
    }

    public static Runnable postDelayed$default(Handler handler, long j, Object obj, Function0 function0, int i, Object obj2) {
        if ((i & 2) != 0) {
            obj = null;
        }
        DelayedRunnable delayedRunnable = new DelayedRunnable(function0);
        if (obj == null) {
            handler.postDelayed(delayedRunnable, j);
            return delayedRunnable;
        }
        ywa.d(handler, delayedRunnable, obj, j);
        return delayedRunnable;
    }
}
