/*
 * Holds a single int constant, which is inlined at compile time into callers.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ProtocolVersion {
    public static final int CURRENT_VERSION = 0;
}
