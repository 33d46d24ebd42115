/*
 * Provides one shared ItemScope with no members of its own; callers use INSTANCE rather than
 * building new scopes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class DefaultScope implements ItemScope {
    public static final int stable = 0;
    @NotNull
    public static final DefaultScope INSTANCE = new DefaultScope();
}
