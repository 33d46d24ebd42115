package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The loading indicators of the design system. */
object ProgressIndicatorComposable {
    /** An indeterminate spinner. */
    @Composable
    fun circular(modifier: Modifier = Modifier, color: Color, strokeWidth: Dp) {
        CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
    }
}
