/*
 * Builds and caches in the composition the measure policy that lays out a pager. The composable
 * part decides whether the cached policy can be reused by checking each input against the Compose
 * change bits. The policy it creates turns content padding and orientation into before and after
 * paddings, a content offset and per-page constraints. It then reads the pager's current page and
 * offset without observing them, delegates page measurement to PagerMeasure.measurePager, and
 * writes the result back into the PagerState. Callers must pass the composer and the change bit
 * groups that the Compose runtime supplies.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

public final class PagerMeasurePolicyKt {

   /**
    * Creates and remembers the measure policy of a pager.
    */
   @NotNull
   @Composable
   public static final LayoutMeasurePolicy rememberPagerMeasurePolicy(
         @NotNull Function0<PagerItemProvider> itemProviderLambda,
         @NotNull PagerState state,
         @NotNull PaddingValues contentPadding,
         boolean reverseLayout,
         @NotNull Orientation orientation,
         int beyondViewportPageCount,
         float pageSpacing,
         @NotNull PageSizeSpec pageSize,
         @Nullable Alignments.Vertical verticalAlignment,
         @Nullable Alignments.Horizontal horizontalAlignment,
         @NotNull PageSnapSpec flingBehavior,
         @NotNull CoroutineScope coroutineScope,
         @NotNull Function0<Integer> pageCountProvider,
         @Nullable Composer composer,
         int changed,
         int changed1
   ) {
      // Trace start and end bracket the whole call, so the traceEventEnd at the bottom must stay
      // matched with this start.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1294131537, changed, changed1, "androidx.compose.foundation.pager.rememberPagerMeasurePolicy (PagerMeasurePolicy.kt:58)");
      }

      // Each parameter owns a 3-bit group in changed or changed1. A group marked as different
      // counts as changed outright, an uncertain group falls back to asking the composer, and a
      // group marked same or static skips the check. Non-short-circuit | is used so that every
      // composer.changed call still runs and records its value in the slot table.
      boolean inputsChanged = ((changed & 0x70 ^ 0x30) > 32 && composer.changedObject(state) || (changed & 0x30) == 32)
            | ((changed & 0x380 ^ 0x180) > 256 && composer.changedObject(contentPadding) || (changed & 0x180) == 256)
            | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(reverseLayout) || (changed & 0xc00) == 2048)
            | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changedInt(orientation.ordinal()) || (changed & 0x6000) == 16384)
            | ((0xe000000 & changed ^ 0x6000000) > 67108864 && composer.changedObject(verticalAlignment) || (0x6000000 & changed) == 67108864)
            | ((0x70000000 & changed ^ 0x30000000) > 536870912 && composer.changedObject(horizontalAlignment) || (0x30000000 & changed) == 536870912)
            | ((0x380000 & changed ^ 0x180000) > 1048576 && composer.changedFloat(pageSpacing) || (0x180000 & changed) == 1048576)
            | ((0x1c00000 & changed ^ 0xc00000) > 8388608 && composer.changedObject(pageSize) || (0xc00000 & changed) == 8388608)
            | ((changed1 & 0xe ^ 6) > 4 && composer.changedObject(flingBehavior) || (changed1 & 6) == 4);
      // coroutineScope is always compared through the composer, because it has no bit group to
      // consult.
      boolean invalid = ((changed1 & 0x380 ^ 0x180) > 256 && composer.changedObject(pageCountProvider) || (changed1 & 0x180) == 256) | inputsChanged
            | ((0x70000 & changed ^ 0x30000) > 131072 && composer.changedInt(beyondViewportPageCount) || (changed & 0x30000) == 131072)
            | composer.changedObject(coroutineScope);
      // The Empty sentinel means nothing has been remembered yet, so a policy is built on the
      // first composition and again whenever any input is reported changed.
      Object cached = composer.rememberedValue();
      if (invalid || cached == Composer.Companion.getEmpty()) {
         LayoutMeasurePolicy policy = new LayoutMeasurePolicy() {
            // Lays out the content, constrained to the given offsets plus the total paddings.
            public static final MeasureResult measureWithOffset(MeasureScope scope, long constraints, int totalHorizontalPadding, int totalVerticalPadding, int width, int height, Function1 placement) {
               // The reported size is the pages' size plus both total paddings, clamped into the
               // incoming constraints, and it declares no alignment lines.
               return scope.layout(ConstraintMath.constrainWidth(constraints, width + totalHorizontalPadding), ConstraintMath.constrainHeight(constraints, height + totalVerticalPadding), MapUtils2.emptyMap(), placement);
            }

            @Override
            public final MeasureResult measure(MeasureScope scope, long constraints) {
               ScopeInvalidators.attachToScope(state.getMeasurementInvalidator());
               boolean isVertical = orientation == Orientation.Vertical;
               ConstraintChecks.checkScrollable(constraints, isVertical ? Orientation.Vertical : Orientation.Horizontal);
               int startPadding;
               if (isVertical) {
                  // In a vertical pager, start and end are taken as absolute left and right; in a
                  // horizontal pager they follow the layout direction. They only feed the
                  // horizontal total and the x part of the offset.
                  startPadding = scope.roundToPx(contentPadding.leftPadding(scope.getLayoutDirection()));
               } else {
                  startPadding = scope.roundToPx(PaddingKt.calculateStartPadding(contentPadding, scope.getLayoutDirection()));
               }
               int endPadding;
               if (isVertical) {
                  endPadding = scope.roundToPx(contentPadding.rightPadding(scope.getLayoutDirection()));
               } else {
                  endPadding = scope.roundToPx(PaddingKt.calculateEndPadding(contentPadding, scope.getLayoutDirection()));
               }
               int topPadding = scope.roundToPx(contentPadding.topPadding());
               int bottomPadding = scope.roundToPx(contentPadding.bottomPadding());
               int totalVerticalPadding = topPadding + bottomPadding;
               int totalHorizontalPadding = startPadding + endPadding;
               int totalMainAxisPadding = isVertical ? totalVerticalPadding : totalHorizontalPadding;
               // Padding before the first page along the main axis, depending on orientation and direction.
               int beforePadding = bottomPadding;
               // Vertical forward keeps top and vertical reversed keeps bottom; horizontal forward
               // takes start and horizontal reversed takes end.
               if (isVertical && !reverseLayout) {
                  beforePadding = topPadding;
               } else if (!isVertical || !reverseLayout) {
                  if (!isVertical && !reverseLayout) {
                     beforePadding = startPadding;
                  } else {
                     beforePadding = endPadding;
                  }
               }
               // For example, a vertical forward pager with top 8 and bottom 16 gives before 8 and
               // after 16.
               int afterPadding = totalMainAxisPadding - beforePadding;
               // The content constraints are the incoming constraints shrunk by the paddings on
               // both axes.
               long contentConstraints = ConstraintMath.offset(constraints, -totalHorizontalPadding, -totalVerticalPadding);
               state.setDensity(scope);
               int spacingPx = scope.roundToPx(pageSpacing);
               int mainAxisAvailableSize;
               if (isVertical) {
                  // This can be zero or negative when the padding exceeds the max size; the offset
                  // below handles that case.
                  mainAxisAvailableSize = ConstraintsInfo.getMaxHeight(constraints) - totalVerticalPadding;
               } else {
                  mainAxisAvailableSize = ConstraintsInfo.getMaxWidth(constraints) - totalHorizontalPadding;
               }
               // The x value goes in the high 32 bits and the y value in the low 32 bits. When
               // reversed with no room, the main-axis coordinate is moved by the negative size;
               // for example, vertical with top 10 and available size -5 gives y 5 and x
               // startPadding.
               long visualOffset = reverseLayout && mainAxisAvailableSize <= 0
                     ? IntOffsets.of((isVertical ? topPadding + mainAxisAvailableSize : topPadding) & 0xffffffffL | (long) (!isVertical ? startPadding + mainAxisAvailableSize : startPadding) << 32)
                     : IntOffsets.of((long) startPadding << 32 | topPadding & 0xffffffffL);
               // The page size spec computes each page's main-axis size from the available size
               // and the spacing in pixels.
               int pageAvailableSize = kotlin.ranges.f.w(pageSize.calculate(scope, mainAxisAvailableSize, spacingPx), 0);
               // Pages are premeasured at the page size along the main axis and at the content
               // constraints' maximum across it, so a vertical pager caps the width at the content
               // max width and the height at the page size.
               state.setPremeasureConstraints(ConstraintMath.createDefault(0, orientation == Orientation.Vertical ? ConstraintsInfo.getMaxWidth(contentConstraints) : pageAvailableSize, 0, orientation != Orientation.Vertical ? ConstraintsInfo.getMaxHeight(contentConstraints) : pageAvailableSize, 5, null));
               PagerItemProvider itemProvider = itemProviderLambda.invoke();
               // The viewport size is the full main-axis extent, with both paddings added back.
               int viewportSize = mainAxisAvailableSize + beforePadding + afterPadding;
               StateSnapshot.Companion snapshots = StateSnapshot.Companion;
               PagerState pagerState = state;
               PageSnapSpec snapSpec = flingBehavior;
               // The current page and offset are read with snapshot observation switched off, so
               // these reads do not subscribe the measure pass to them. The finally block restores
               // the previous snapshot and read observer even if a read throws.
               StateSnapshot currentSnapshot = snapshots.getCurrentThreadSnapshot();
               Function1<Object, Unit> readObserver;
               if (currentSnapshot != null) {
                  readObserver = currentSnapshot.getReadObserver();
               } else {
                  readObserver = null;
               }
               StateSnapshot previousSnapshot = snapshots.makeCurrentNonObservable(currentSnapshot);
               int currentPage;
               int currentPageOffset;
               try {
                  currentPage = pagerState.matchScrollPositionWithKey(itemProvider, pagerState.getCurrentPage());
                  currentPageOffset = PageSnapping.computeOffset(snapSpec, viewportSize, pageAvailableSize, spacingPx, beforePadding, afterPadding, pagerState.getCurrentPage(), pagerState.getCurrentPageOffsetFraction(), pagerState.getPageCount());
               } finally {
                  snapshots.restoreNonObservable(currentSnapshot, previousSnapshot, readObserver);
               }
               List pinnedPages = PinnedItems.collectIndices(itemProvider, state.getPinnedPages(), state.getBeyondBoundsInfo());
               MeasureContext measureContext = MeasureContexts.current();
               // The page count is taken from the provider at each measure, not when the policy
               // was created.
               int pageCount = ((Number) pageCountProvider.invoke()).intValue();
               PlacementInvalidator placementInvalidator = state.getPlacementInvalidator();
               // The layout callback adds the paddings back through measureWithOffset, so
               // measurePager only deals with content-sized values.
               PagerMeasureResult result = PagerMeasure.measurePager(scope, pageCount, itemProvider, mainAxisAvailableSize, beforePadding, afterPadding, spacingPx, currentPage, currentPageOffset, contentConstraints, orientation, horizontalAlignment, verticalAlignment, reverseLayout, visualOffset, pageAvailableSize, beyondViewportPageCount, pinnedPages, flingBehavior,
                     placementInvalidator, coroutineScope, (width, height, placement) -> measureWithOffset(scope, constraints, totalHorizontalPadding, totalVerticalPadding, (int) width, (int) height, placement), measureContext);
               // The result is written into the pager state, together with whether this pass is a
               // lookahead, before it is returned to layout.
               PagerState.applyMeasureResultDefault(state, result, scope.isLookingAhead(), false, 4, null);
               return result;
            }
         };
         // Storing the policy in the composer's slot lets later recompositions reuse it until an
         // input changes.
         composer.updateRememberedValue(policy);
         cached = policy;
      }

      LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) cached;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return measurePolicy;
   }
}
