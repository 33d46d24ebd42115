package unnamed

import androidx.compose.foundation.layout.b0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Held in an object, so every caller shares the same lambda instances rather than building new
 * ones.
 */
object ElevateSwagUpsSingletons {

    /**
     * Renders nothing.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {}

    // 36 x 5 dp box
    val spacerContent: @Composable () -> Unit = {
        BoxComposables.SizedBox(b0.y(Modifier, mc7.g(36), mc7.g(5)))
    }

}
