package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars on the sides asked for (top, bottom), keeping its own padding,
 * for screens drawn edge to edge.
 */
fun View.applyWindowInsets(top: Boolean = false, bottom: Boolean = false) {
    val start = paddingTop
    val end = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            view.paddingLeft,
            if (top) start + bars.top else start,
            view.paddingRight,
            if (bottom) end + bars.bottom else end
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
