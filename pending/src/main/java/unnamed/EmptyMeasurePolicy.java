/*
 * Compose measure policy that ignores every child measurable, sizes the layout to the minimum
 * width and height of the incoming constraints, and places nothing.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Constraints;

public final class EmptyMeasurePolicy implements MeasurePolicy {

    /**
     * One shared placement lambda that places nothing and returns Unit, reused by every measure
     * call.
     */
    @NotNull
    public static final Function1<Placeable.PlacementScope, Unit> NO_OP_BLOCK = placementScope -> placeNothing(placementScope);

    @NotNull
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    public static final Unit placeNothing(Placeable.PlacementScope placementScope) {
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope measure, @NotNull List<? extends Measurable> measurables, long contentSize) {
        return measure.layout(Constraints.minWidth(contentSize), Constraints.minHeight(contentSize), kotlin.collections.MapsKt.emptyMap(), NO_OP_BLOCK);
    }
}
