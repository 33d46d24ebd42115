/*
 * Wraps four-argument item content (scope, index, composer, flags) as a three-argument composable
 * lambda. Its invoke unboxes the arguments into renderStickyHeaderItem, which works out the
 * scope's change bits and then either skips the group or calls the content.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class StickyHeaderItemLambda implements Function3 {
    public final Function4<LazyItemScope2, Integer, Composer2, Integer, Unit> content;

    public StickyHeaderItemLambda(Function4<? super LazyItemScope2, ? super Integer, ? super Composer2, ? super Integer, Unit> content) {
        this.content = (Function4<LazyItemScope2, Integer, Composer2, Integer, Unit>) content;
    }

    @Composable
    public final void renderStickyHeaderItem(LazyItemScope2 lazyItemScope, Composer2 composer, int layoutFlags) {
        int changedBits = 2;
        // When these bits are clear, the composer decides: it sets 4 if the scope changed,
        // otherwise the preset value 2 is kept.
        if ((layoutFlags & 6) == 0) {
            if (composer.changed(lazyItemScope)) {
                changedBits = 4;
            }
            layoutFlags |= changedBits;
        }
        // For example, flags 0 with an unchanged scope become 2, and 2 & 19 = 2, which is not 18,
        // so the body runs.
        if (composer.shouldExecute((layoutFlags & 19) != 18, layoutFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1691919627, layoutFlags, -1, "androidx.compose.foundation.lazy.LazyListScope.stickyHeader.<anonymous> (LazyDsl.kt:148)");
            }
            // The content always receives index 0; the scope's bits are kept and 48 is ORed in to
            // describe that fixed index argument.
            this.content.invoke(lazyItemScope, 0, composer, Integer.valueOf((layoutFlags & 14) | 48));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        renderStickyHeaderItem((LazyItemScope2) scope, (Composer2) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
