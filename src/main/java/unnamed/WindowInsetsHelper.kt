package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads a view of an edge-to-edge screen by the system bars: the top edge (toolbars) by the status
 * bar, the bottom edge (content) by the navigation bar. The view's own padding is kept and the
 * insets are added to it.
 */
object WindowInsetsHelper {

    @JvmStatic
    fun applyInsets(view: View, top: Boolean = false, bottom: Boolean = false) {
        val startTop = view.paddingTop
        val startBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = if (top) startTop + bars.top else v.paddingTop,
                bottom = if (bottom) startBottom + bars.bottom else v.paddingBottom
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
