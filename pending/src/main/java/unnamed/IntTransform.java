package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A value transformation that has a forward and an inverse direction.
 */
public interface IntTransform {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * The forward transformation that maps a value to another one.
     */
    int transformForward(int value);

    /**
     * The inverse transformation that maps a value back.
     */
    int transformInverse(int value);

    /**
     * Holds the shared IDENTITY instance; COMPANION and getIdentity reach the same objects.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final IntTransform IDENTITY = new IntTransform() {
            @Override
            public int transformForward(int value) {
                return value;
            }

            @Override
            public int transformInverse(int value) {
                return value;
            }
        };

        @NotNull
        public final IntTransform getIdentity() {
            return IDENTITY;
        }
    }
}
