package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;

/**
 * Performs a fling with the given initial velocity; the result is delivered through the continuation.
 */
@Annotation2
public interface FlingBehavior {
    /**
     * The Float result arrives through $completion; the direct return value is nullable.
     */
    @Nullable
    Object performFling(@NotNull PagerScope receiver, float initialVelocity,
            @NotNull Continuation<? super Float> $completion);
}
