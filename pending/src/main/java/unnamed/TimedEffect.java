/*
 * Describes an effect that resolves to a long from its start, the last interaction time in
 * milliseconds and the text, and declares value equality. The Companion singleton, also exposed as
 * DEFAULT, creates DefaultTimedEffect instances. createDefault fills in omitted arguments before
 * calling create.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface TimedEffect {

    long resolve(@NotNull EffectStart start,
            long lastInteractionTimeMs,
            @NotNull AnnotatedString text);

    @Override
    boolean equals(@Nullable Object other);

    @Override
    int hashCode();

    @NotNull Companion DEFAULT = Companion.INSTANCE;

    final class Companion {

        public static final Companion INSTANCE;

        static {
            INSTANCE = new Companion();
        }

        @NotNull
        public final TimedEffect create(long decreasingDuration, long fadingDuration, long tyDistance) {
            return new DefaultTimedEffect(decreasingDuration, fadingDuration, tyDistance, null);
        }

        // Each set bit in the mask replaces the matching argument with its default
        public static TimedEffect createDefault(Companion companion,
                long decreasingDuration, long fadingDuration, long tyDistance, int mask, Object marker) {
            // For example, mask 5 sets bits 1 and 4. That takes the default decreasing duration
            // and a tyDistance of textUnit(0.25), and keeps the given fadingDuration.
            return companion.create((mask & 1) != 0 ? EffectDefaults.INSTANCE.decreasingDuration() : decreasingDuration,
                    (mask & 2) != 0 ? EffectDefaults.INSTANCE.fadingDuration() : fadingDuration,
                    (mask & 4) != 0 ? TextUnitUtils.textUnit(0.25) : tyDistance);
        }
    }
}
