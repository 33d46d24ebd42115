/*
 * Supplies a draw modifier that calls content inside drawWithCache's cache builder, so the subject
 * is fetched each time the draw cache is built, not when modify runs.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

internal class DeferredDrawModifierProvider(val content: () -> DrawSubject) :
    DrawModifierProvider {
    override fun Modifier.modify(draw: CacheDrawScope.(DrawSubject) -> DrawResult): Modifier {
        return drawWithCache(
            onBuildDrawCache = {
                draw(content())
            },
        )
    }
}
