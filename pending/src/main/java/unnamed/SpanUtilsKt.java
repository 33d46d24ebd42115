/*
 * Offset arithmetic on a ColorDpStateHolder: computeSpan moves an origin from the start offset to
 * the animated start, and createSpan builds bounds from start plus end and the holder's color.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SpanUtilsKt {
    public static final long computeSpan(@NotNull ColorDpStateHolder holder, @NotNull Bounds2 indicatorSpan) {
        return Offset.plus(Offset.minus(indicatorSpan.getOrigin(), holder.getStartDp()), holder.getAnimatedStartDp());
    }

    @NotNull
    public static final Bounds2 createSpan(@NotNull ColorDpStateHolder holder) {
        return Bounds2Kt.create(Offset.plus(holder.getStartDp(), holder.getEndDp()), holder.getColor());
    }
}
