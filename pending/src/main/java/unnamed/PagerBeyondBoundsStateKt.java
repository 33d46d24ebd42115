/*
 * Remembers one beyond-bounds state per pager across recompositions, creating a new one only when
 * the pager state or page count changes or nothing is stored yet.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PagerBeyondBoundsStateKt {
    @NotNull
    @Composable
    public static final LazyLayoutBeyondBoundsState rememberPagerBeyondBoundsState(@NotNull PagerState pagerState, int beyondBoundsPageCount, @Nullable Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(373558254, changed, -1, "androidx.compose.foundation.pager.rememberPagerBeyondBoundsState (PagerBeyondBoundsModifier.kt:25)");
        }
        // A parameter counts as changed when the caller's bits mark it as different, or when they
        // leave it uncertain and the composer sees a new value; the single | makes both parameter
        // checks run.
        boolean invalid = (((changed & 0xe) ^ 6) > 4 && composer.changed(pagerState) || (changed & 6) == 4)
                | (((changed & 0x70) ^ 0x30) > 32 && composer.changedInt(beyondBoundsPageCount) || (changed & 0x30) == 32);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new PagerBeyondBoundsState(pagerState, beyondBoundsPageCount);
            composer.updateRememberedValue(value);
        }
        PagerBeyondBoundsState state = (PagerBeyondBoundsState) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }
}
