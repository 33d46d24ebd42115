/*
 * Holds two composable lambdas in one object, so each reference reuses the same instance.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ElevateSwagUpsSingletons {

    /**
     * Emits nothing when invoked as a lazy-list item.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {}

    // 36 x 5 dp box
    val spacerContent: @Composable () -> Unit = {
        Box(Modifier.size(36.dp, 5.dp))
    }

}
