package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class EmptyMeasurePolicy implements MeasurePolicy {

    @NotNull
    public static final Function1<Placeable.PlacementScope, Unit> NO_OP_BLOCK = placementScope -> placeNothing(placementScope);

    @NotNull
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    public static final Unit placeNothing(Placeable.PlacementScope placementScope) {
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public MeasuredSurface measure(@NotNull androidx.compose.ui.layout.MeasureScope measure, @NotNull List<? extends Measurable> measurables, long contentSize) {
        return androidx.compose.ui.layout.MeasureScope.layout$default(measure, Constraints.minWidth(contentSize), Constraints.minHeight(contentSize), null, NO_OP_BLOCK, 4, null);
    }
}
