/*
 * Holds two reusable composable lambdas: one draws the Material 3 bottom sheet drag handle, the
 * other draws nothing.
 */
package unnamed

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object ComposableSingletons3 {
    var dragHandle: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    var emptyContent: @Composable () -> Unit = {
    }
}
