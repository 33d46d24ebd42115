/*
 * Injectable class holding a constant index of zero and a reset method that does nothing.
 */
package unnamed;

import javax.inject.Inject;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultPlaceholder {
    @Inject
    public DefaultPlaceholder() {}

    public static final int DEFAULT_INDEX = 0;

    public final void reset() {}
}
