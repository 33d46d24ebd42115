/*
 * Adapts three-argument composable content to the four-argument item lambda used for a sticky
 * header. Its invoke unboxes the arguments, and renderStickyHeader drops the item index.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class StickyHeaderContentLambda implements Function4 {
    public final Function3<LazyItemScope2, Composer2, Integer, Unit> content;

    public StickyHeaderContentLambda(Function3<? super LazyItemScope2, ? super Composer2, ? super Integer, Unit> content) {
        this.content = (Function3<LazyItemScope2, Composer2, Integer, Unit>) content;
    }

    @Composable
    public final void renderStickyHeader(LazyItemScope2 lazyItemScope, int invocationCount, Composer2 composer, int layoutFlags) {
        int layoutFlags2;
        // When these bits are clear, the caller has not said whether the scope changed, so the
        // composer is asked: it sets 4 if the scope changed and 2 if not.
        if ((layoutFlags & 6) == 0) {
            if (composer.changed(lazyItemScope)) {
                layoutFlags2 = 4;
            } else {
                layoutFlags2 = 2;
            }
            layoutFlags |= layoutFlags2;
        }
        // For example, flags 0 with an unchanged scope become 2, and 2 & 131 = 2, which is not
        // 130, so the body runs; bit 1 is passed to shouldExecute.
        if (composer.shouldExecute((layoutFlags & 131) != 130, layoutFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-764088514, layoutFlags, -1, "androidx.compose.foundation.lazy.LazyListScope.stickyHeader.<anonymous> (LazyDsl.kt:122)");
            }
            // Only the scope's bits (mask 14) are forwarded, because content takes no index.
            this.content.invoke(lazyItemScope, composer, Integer.valueOf(layoutFlags & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object flags) {
        renderStickyHeader((LazyItemScope2) scope, ((Number) index).intValue(), (Composer2) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
