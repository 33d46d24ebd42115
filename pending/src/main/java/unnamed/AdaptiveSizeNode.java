/*
 * Compose layout node that, under bounded constraints, fills the maximum size and publishes the
 * distances from its bounds to the root's edges as the consumed window insets modifier local for
 * descendants. measure picks the path: the bounded one defers to placeWithInsets at placement
 * time, which records the window position, recomputes the insets and measures the child at the
 * node's size. The unbounded one forwards the ancestor's value and wraps the child.
 * onGloballyPositioned invalidates the node when its rounded window position moves.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.modifier.ModifierLocalModifierNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.layout.MeasureResult;

public final class AdaptiveSizeNode extends androidx.compose.ui.Modifier.Node implements ModifierLocalModifierNode, GlobalPositionAwareModifierNode, LayoutModifierNode {

    /**
     * One mutable holder, starting at all-zero insets, registered once in providedValues and
     * updated in place; placeWithInsets re-provides this same object.
     */
    @NotNull
    public final InsetsValues insets = new InsetsValues(new IntInsets(0, 0, 0, 0), "reset");
    /**
     * Window position, packed and rounded to whole pixels; onGloballyPositioned compares against
     * it to detect movement.
     */
    public long position = IntPosition.Companion.getZero();

    @NotNull
    public final ModifierLocalValues providedValues = ModifierLocalMaps.modifierLocalMapOf(PairFactory.pairOf(WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets(), insets));

    public static final Unit placeWithInsets(AdaptiveSizeNode adaptiveSizeNode, Measurable measurable, int width, int height, Placeable.PlacementScope scope) {
        LayoutCoordinates coordinates = scope.getCoordinates();
        if (coordinates != null) {
            adaptiveSizeNode.position = IntPositions.roundToIntPosition(PackedOffsetKt.positionInWindow(coordinates));
        }
        Insets current;
        // Without coordinates there is no geometry to measure, so the ancestor's current value is
        // passed on unchanged.
        if (coordinates == null) {
            current = adaptiveSizeNode.getCurrent(WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets());
        } else {
            // Insets are the distances from this node's bounds to the edges of the root
            long topLeft = coordinates.localToRoot(OffsetValue.create(0L));
            long size = coordinates.getSize();
            // Size packs width in the high 32 bits and height in the low 32; each int is widened
            // to float and kept as raw bits to build the local bottom-right offset, with the mask
            // keeping height out of the high half.
            long widthBits = Float.floatToRawIntBits((int) (size >> 32));
            long bottomRight = coordinates.localToRoot(OffsetValue.create(Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | widthBits << 32));
            long rootSize = PackedOffsetKt.findRootCoordinates(coordinates).getSize();
            int left = Math.round(Float.intBitsToFloat((int) (topLeft >> 32)));
            int top = Math.round(Float.intBitsToFloat((int) (topLeft & 0xffffffffL)));
            // Example: root 1080x1920, node at (0,100) sized 1080x1700 maps its corner to
            // (1080,1800), giving left 0, top 100, right 0, bottom 120.
            int right = (int) (rootSize >> 32) - Math.round(Float.intBitsToFloat((int) (bottomRight >> 32)));
            int bottom = (int) (rootSize & 0xffffffffL) - Math.round(Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
            IntInsets previous = adaptiveSizeNode.insets.getInsets();
            // A new IntInsets is stored only when some edge changed, so repeated placement at the
            // same spot leaves the holder's value as it was.
            if (previous.getLeft() != left || previous.getTop() != top || previous.getRight() != right || previous.getBottom() != bottom) {
                adaptiveSizeNode.insets.setInsets(new IntInsets(left, top, right, bottom));
            }
            current = adaptiveSizeNode.insets;
        }
        adaptiveSizeNode.provide(WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets(), current);
        // The child is measured here, during placement, with fixed constraints of exactly width by
        // height, and placed at the origin.
        scope.place(measurable.measure(ConstraintsValue.Companion.fixed(width, height)), 0, 0, 0.0f);
        return Unit.INSTANCE;
    }

    public static final Unit placeChild(Placeable placeable, Placeable.PlacementScope scope) {
        scope.place(placeable, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }

    @Override
    public int minIntrinsicWidth(@NotNull IntrinsicScope scope, @NotNull IntrinsicMeasurable measurable, int size) {
        return measurable.minIntrinsicWidth(size);
    }

    @Override
    public int maxIntrinsicWidth(@NotNull IntrinsicScope scope, @NotNull IntrinsicMeasurable measurable, int size) {
        return measurable.maxIntrinsicWidth(size);
    }

    /**
     * Returning false opts out of Compose's automatic invalidation on node update; the only
     * invalidation here is the explicit one in onGloballyPositioned.
     */
    @Override
    public boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public void onGloballyPositioned(@NotNull LayoutCoordinates layoutCoordinates) {
        long newPosition = IntPositions.roundToIntPosition(PackedOffsetKt.positionInWindow(layoutCoordinates));
        boolean unchanged = IntPosition.areEqual(this.position, newPosition);
        this.position = newPosition;
        // Only a change of rounded window position calls invalidate; the stored position is
        // updated either way.
        if (!unchanged) {
            InvalidationNode.invalidate(this);
        }
    }

    @Override
    @NotNull
    public MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope scope, @NotNull Measurable measurable, long constraints) {
        // Both bounds finite: the node takes the full maximum size and the insets are worked out
        // at placement, when coordinates exist.
        if (ConstraintsValue.hasBoundedWidth(constraints) && ConstraintsValue.hasBoundedHeight(constraints)) {
            final int maxWidth = ConstraintsValue.getMaxWidth(constraints);
            final int maxHeight = ConstraintsValue.getMaxHeight(constraints);
            return scope.layout(maxWidth, maxHeight, kotlin.collections.MapsKt.emptyMap(), new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    Unit result;
                    result = AdaptiveSizeNode.placeWithInsets(AdaptiveSizeNode.this, measurable, maxWidth, maxHeight, (Placeable.PlacementScope) obj);
                    return result;
                }
            });
        }
        // Some bound is infinite: the ancestor's consumed insets are forwarded as is and the node
        // takes the child's measured size.
        provide(WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets(), getCurrent(WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets()));
        final Placeable placeable = measurable.measure(constraints);
        return scope.layout(placeable.getWidth(), placeable.getHeight(), kotlin.collections.MapsKt.emptyMap(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit result;
                result = AdaptiveSizeNode.placeChild(placeable, (Placeable.PlacementScope) obj);
                return result;
            }
        });
    }

    @Override
    public int minIntrinsicHeight(@NotNull IntrinsicScope scope, @NotNull IntrinsicMeasurable measurable, int size) {
        return measurable.minIntrinsicHeight(size);
    }

    @Override
    @NotNull
    public ModifierLocalValues getProvidedValues() {
        return this.providedValues;
    }

    @Override
    public int maxIntrinsicHeight(@NotNull IntrinsicScope scope, @NotNull IntrinsicMeasurable measurable, int size) {
        return measurable.maxIntrinsicHeight(size);
    }

    @NotNull
    public final InsetsValues getInsets() {
        return this.insets;
    }

    public final long getPosition() {
        return this.position;
    }

    public final void setPosition(long position) {
        this.position = position;
    }
}
