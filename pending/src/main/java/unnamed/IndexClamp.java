/*
 * Limits a snap target index to lie within radius positions of the starting index, and gives value
 * equality and hashing based on radius alone.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class IndexClamp implements SnapDistance {
    public static final int STABILITY = 0;
    public final int radius;

    public IndexClamp(int radius) {
        this.radius = radius;
    }

    // Keeps the target within radius of the start index, bounded to [0, Integer.MAX_VALUE].
    @Override
    public int calculateTargetIndex(int index, int count, float displacement, int totalIndices, int displacementRange) {
        // Widened to long so index ± radius cannot overflow int before clamping. Example: index 5
        // and radius 3 give the range [2, 8], so a count of 10 becomes 8; index 1 gives a lower
        // bound of 0 instead of -2. A negative radius makes the lower bound larger than the upper
        // one, and coerceIn then throws.
        long start = index;
        return kotlin.ranges.RangesKt.coerceIn(count, (int) kotlin.ranges.RangesKt.coerceAtLeast(start - radius, 0L),
                (int) kotlin.ranges.RangesKt.coerceAtMost(start + radius, 2147483647L));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof IndexClamp && radius == ((IndexClamp) other).radius;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(radius);
    }
}
