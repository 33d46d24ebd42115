/*
 * Builds the snap-layout provider for a lazy grid and remembers it inside a composable to produce
 * a snapping fling handler. The provider reads the grid state's current layout info on every call.
 * Among visible items it finds the nearest snap distance on each side of the anchor, and during
 * approach it shortens the fling by one average item size. Helper functions pull the main-axis
 * size, offset and viewport size out of packed values according to the grid's orientation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.ComposerKt;

public final class LazyGridSnapLayoutInfoProviderKt {
   /**
    * Default-argument entry: bit 2 of mask means the caller left snapPosition out. In that case
    * the default anchor replaces it before delegating.
    */
   public static SnapLayoutProvider createSnapLayoutInfoProvider$default(GridScrollState state, SnapAnchor snapPosition, int mask, Object marker) {
      if ((mask & 2) != 0) {
         snapPosition = SnapAnchor.Default.INSTANCE;
      }

      return createSnapLayoutInfoProvider(state, snapPosition);
   }

   @NotNull
   public static final SnapLayoutProvider createSnapLayoutInfoProvider(@NotNull final GridScrollState state, @NotNull final SnapAnchor snapPosition) {
      return new SnapLayoutProvider() {
         // Reads layout info from state on each call instead of caching it, so every calculation
         // sees the latest scroll position.
         public final GridLayoutInfo layoutInfo() {
            return state.getLayoutInfo();
         }

         public final int averageItemSize() {
            GridLayoutInfo info = this.layoutInfo();
            int count = 0;
            // Returning 0 when no items are visible also keeps the division below from dividing by
            // zero.
            if (info.getVisibleItemsInfo().isEmpty()) {
               return 0;
            } else {
               Iterator iterator = info.getVisibleItemsInfo().iterator();
               int total;

               for(total = 0; iterator.hasNext(); total += LazyGridSnapLayoutInfoProviderKt.getItemSize((ItemInfo)iterator.next(), info.getOrientation())) {
               }

               count = info.getVisibleItemsInfo().size();
               // Integer division truncates: visible sizes 100, 120 and 115 total 335 and give
               // 111.
               return total / count;
            }
         }

         @Override
         public float calculateSnapOffset(float velocity) {
            List items = this.layoutInfo().getVisibleItemsInfo();
            SnapAnchor position = snapPosition;
            float lowerBound = Float.NEGATIVE_INFINITY;
            float upperBound = Float.POSITIVE_INFINITY;
            int size = items.size();

            // After the loop, lowerBound holds the non-positive distance closest to zero and
            // upperBound the non-negative one closest to zero. An item exactly at the anchor sets
            // both to 0, and a side with no item stays infinite.
            for(int index = 0; index < size; ++index) {
               ItemInfo item = (ItemInfo)items.get(index);
               float distance = SnapDistance.distanceToSnapPosition(LazyGridSnapLayoutInfoProviderKt.getViewportSize(this.layoutInfo()), this.layoutInfo().getBeforeContentPadding(), this.layoutInfo().getAfterContentPadding(), LazyGridSnapLayoutInfoProviderKt.getItemSize(item, this.layoutInfo().getOrientation()), LazyGridSnapLayoutInfoProviderKt.getItemOffset(item, this.layoutInfo().getOrientation()), item.getIndex(), position, this.layoutInfo().getTotalItemsCount());
               if (distance <= 0.0F && distance > lowerBound) {
                  lowerBound = distance;
               }

               if (distance >= 0.0F && distance < upperBound) {
                  upperBound = distance;
               }
            }

            // The decayed target offset, computed from density and velocity, is handed with both
            // bounds to SnapFling.finalSnapOffset, which picks the result.
            return SnapFling.finalSnapOffset(FlingDecay.targetOffset(state.getDensity(), velocity), lowerBound, upperBound);
         }

         @Override
         public float calculateApproachOffset(float velocity, float decayOffset) {
            // Shortens the decay offset by one average item, never below zero, and keeps its sign.
            // Example: decayOffset -500 with an average of 110 gives -390, while 80 gives 0.
            return RangesKt.coerceAtLeast(Math.abs(decayOffset) - (float)this.averageItemSize(), 0.0F) * Math.signum(decayOffset);
         }
      };
   }

   public static final int getItemSize(@NotNull ItemInfo item, @NotNull AxisOrientation orientation) {
      long size = item.getSize();
      int result;
      // the packed value keeps the horizontal part in the upper 32 bits and the vertical part in the lower 32 bits
      if (orientation == AxisOrientation.Vertical) {
         // Vertical grids measure along the lower 32 bits, which the cast returns as an int.
         result = (int)(size & 4294967295L);
      } else {
         result = (int)(size >> 32);
      }

      return result;
   }

   public static final int getItemOffset(@NotNull ItemInfo item, @NotNull AxisOrientation orientation) {
      int result;
      if (orientation == AxisOrientation.Vertical) {
         // Main-axis offset is y for vertical grids and x otherwise, following the same
         // orientation rule as getItemSize.
         result = PackedOffset.getY(item.getOffset());
      } else {
         result = PackedOffset.getX(item.getOffset());
      }

      return result;
   }

   public static final int getViewportSize(@NotNull GridLayoutInfo info) {
      int result;
      // The viewport size uses the same packing as item size: vertical reads the lower 32 bits and
      // horizontal the upper.
      if (info.getOrientation() == AxisOrientation.Vertical) {
         result = (int)(info.getViewportSize() & 4294967295L);
      } else {
         result = (int)(info.getViewportSize() >> 32);
      }

      return result;
   }

   @NotNull
   @ComposableFunction
   public static final FlingHandler rememberSnapFlingBehavior(@NotNull GridScrollState state, @NullableResult SnapAnchor snapPosition, @NullableResult ComposeContext composer, int changed, int defaults) {
      Object position = snapPosition;
      // Bit 2 of defaults marks snapPosition as omitted, so the default anchor is used.
      if ((defaults & 2) != 0) {
         position = SnapAnchor.Default.INSTANCE;
      }

      // Both the trace start and the traceEventEnd before returning sit behind the same check,
      // which keeps them paired.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-234434234, changed, -1, "androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior (LazyGridSnapLayoutInfoProvider.kt:114)");
      }

      boolean invalid;
      // invalid becomes true when the changed bits, or a call to composer.changed(state), report a
      // state different from the last composition. snapPosition is not part of this check.
      if ((changed & 14 ^ 6) > 4 && composer.changed(state) || (changed & 6) == 4) {
         invalid = true;
      } else {
         invalid = false;
      }

      Object remembered = composer.rememberedValue();
      SnapLayoutProvider provider;
      // The cached provider is reused only when state is unchanged and the slot already holds a
      // value. Otherwise a new provider is built and stored in the same slot for the next
      // composition.
      if (!invalid && remembered != ComposeContext.Companion.getEmpty()) {
         provider = (SnapLayoutProvider)remembered;
      } else {
         SnapLayoutProvider created = createSnapLayoutInfoProvider(state, (SnapAnchor)position);
         composer.updateRememberedValue(created);
         provider = created;
      }

      // The provider stays the same across recompositions while state is unchanged, and is passed
      // on to build the remembered fling handler.
      SnapFlingHandler flingBehavior = SnapFling.rememberFlingBehavior(provider, composer, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return flingBehavior;
   }
}
