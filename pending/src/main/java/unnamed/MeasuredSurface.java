/*
 * Contract for a surface that reports its width, height and per-key cell counts and can be
 * invalidated; getOnChanged returns null unless an implementation overrides it.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MeasuredSurface {
    @Nullable
    default Function1<SurfaceScope, Unit> getOnChanged() {
        return null;
    }

    int getWidth();

    int getHeight();

    @NotNull
    Map<BinaryIntOp, Integer> getCellCounts();

    void invalidate();
}
