package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless item scope; use the shared INSTANCE.
 */
@StabilityMarker(
        parameters = 1
)
public final class DefaultScope implements ItemScope {
    public static final int stable = 0;
    @NotNull
    public static final DefaultScope INSTANCE = new DefaultScope();
}
