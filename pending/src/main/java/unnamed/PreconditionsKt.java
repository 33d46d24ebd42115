package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PreconditionsKt {
    /**
     * Throws an [IllegalArgumentException] with the result of calling [lazyMessage] if the [value] is false.
     */
    public static final void require(boolean value, @NotNull Function0<String> lazyMessage) {
        // lazyMessage runs only when the check fails, so building the message costs nothing when
        // value is true.
        if (!value) {
            String message = (String)lazyMessage.invoke();
            PreconditionsKt.fail(message);
        }
    }

    public static final void fail(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }
}
