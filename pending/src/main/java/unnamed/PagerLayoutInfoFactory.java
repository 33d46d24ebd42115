/*
 * Adapts a PagerState into a DealsCarousel view of that pager. Every getter and scrollToPage reads
 * or drives the captured pagerState at call time, so the returned object keeps no state of its
 * own. The boolean only decides the shape of the page grid reported by getPageSpec.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Creates a [DealsCarousel] backed by the given pager state.
 */
public final class PagerLayoutInfoFactory {

	public static final @NotNull DealsCarousel createLayoutInfo(@NotNull PagerState pagerState, boolean layout) {
		return new DealsCarousel() {
			@Override
			public int getItemCount() {
				return pagerState.getLayoutInfo().getBeforeContentPadding() + pagerState.getLayoutInfo().getAfterContentPadding();
			}

			@Override
			public float getStartOffset() {
				return PagerScroll.currentOffset(pagerState);
			}

			@Override
			public float getEndOffset() {
				return PagerLayouts.maxScrollOffset(pagerState.getLayoutInfo(), pagerState.getPageCount());
			}

			@Override
			public GridInfo getPageSpec() {
				// True gives a grid of pageCount by 1, false gives 1 by pageCount; for example, 5
				// pages and true give GridInfo(5, 1).
				if (layout) {
					return new GridInfo(pagerState.getPageCount(), 1);
				}
				else {
					return new GridInfo(1, pagerState.getPageCount());
				}
			}

			@Override
			public Object scrollToPage(int index, Continuation<? super Unit> continuation) {
				Object result = PagerState.scrollToPageDefault(pagerState, index, 0.0F, continuation, 2, (Object) null);
				// If the scroll suspends, the suspension marker is handed back so the caller
				// suspends too; otherwise completion is reported as Unit.
				return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
			}

			@Override
			public int getCurrentPage() {
				// The viewport size packs the width in the high 32 bits and the height in the low
				// 32 bits, so a vertical pager takes the low half and a horizontal pager takes the
				// high half.
				long pageSize = pagerState.getLayoutInfo().getViewportSize();
				long value = (int) (pagerState.getLayoutInfo().getOrientation() == Orientation.Vertical
						? pageSize & 4294967295L : pageSize >> 32);
				return (int) value;
			}

		};
	}

}
