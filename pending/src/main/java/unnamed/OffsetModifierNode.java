/*
 * Layout modifier node that places its child at an offset taken from a provider function. The
 * offset is read during placement, not when i runs. The method i hands the child's placeable to a
 * lambda that calls placeAtOffset. That method invokes the provider with the placement scope,
 * unpacks x and y, and picks one of two placement calls by placeWithLayer. The update method
 * replaces the provider and flag, and invalidates the node only when either one changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.node.LayoutModifierNode;

public final class OffsetModifierNode extends Modifier.Node implements LayoutModifierNode {

    /**
     * Returned by X8; nothing in this class assigns it, so it stays false unless other code writes
     * it.
     */
    public boolean shouldAutoInvalidate;

    /**
     * The placement scope is passed in as its Density, and the PixelOffset it returns is unpacked
     * into integer x and y.
     */
    @NotNull
    public Function1<? super Density, PixelOffset> offsetProvider;
    public boolean placeWithLayer;

    public OffsetModifierNode(
        @NotNull Function1<? super Density, PixelOffset> offsetProvider,
        boolean placeWithLayer
    ) {
        this.offsetProvider = offsetProvider;
        this.placeWithLayer = placeWithLayer;
    }

    @Override
    public boolean X8() {
        return this.shouldAutoInvalidate;
    }

    public static final Unit placeAtOffset(OffsetModifierNode node, Placeable placeable, Placeable.PlacementScope scope) {
        // The provider runs here inside the placement lambda, so each placement fetches a fresh
        // offset.
        long offset = node.offsetProvider.invoke(scope).toPackedValue();
        // Both branches pass the same x, y and zero float; only the placement call chosen by
        // placeWithLayer differs.
        if (node.placeWithLayer) {
            int xx = PixelOffset.getX(offset);
            int y = PixelOffset.getY(offset);
            Placeable.PlacementScope.o0(scope, placeable, xx, y, 0.0F, null, 12, null);
        } else {
            int xx = PixelOffset.getX(offset);
            int y = PixelOffset.getY(offset);
            Placeable.PlacementScope.F0(scope, placeable, xx, y, 0.0F, null, 12, null);
        }

        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public MeasuredSurface i(
        @NotNull MeasureScope measureScope,
        @NotNull Measurable measurable,
        long constraints
    ) {
        Placeable placeable = measurable.R0(constraints);

        // The lambda captures this node and the placeable, so placeAtOffset reads the provider and
        // flag as they are at placement time.
        return MeasureScope.l6(
            measureScope,
            placeable.l1(),
            placeable.g1(),
            null,
            (Function1<Placeable.PlacementScope, Unit>) scope -> placeAtOffset(this, placeable, scope),
            4,
            null
        );
    }

    /**
     * Unlike update, these setters change state without invalidating the node.
     */
    public final void setOffsetProvider(@NotNull Function1<? super Density, PixelOffset> value) {
        offsetProvider = value;
    }

    @NotNull
    public final Function1<Density, PixelOffset> getOffsetProvider() {
        return (Function1)offsetProvider;
    }

    public final void setPlaceWithLayer(boolean value) {
        placeWithLayer = value;
    }

    public final boolean getPlaceWithLayer() {
        return placeWithLayer;
    }

    public final void update(
        @NotNull Function1<? super Density, PixelOffset> value,
        boolean placeWithLayer
    ) {
        // The provider is compared by reference, so a new but equivalent lambda still triggers
        // invalidation, while passing the same instance and flag leaves the node alone.
        if (offsetProvider != value || this.placeWithLayer != placeWithLayer)
            NodeInvalidation.invalidate(this);

        // Fields are assigned after the check because the comparison needs the old values.
        this.offsetProvider = value;
        this.placeWithLayer = placeWithLayer;
    }
}
