package unnamed

import android.view.View

/** The web screens' name for [applyWindowInsets]: pads a view of an edge-to-edge screen by the system bars. */
object WindowInsetsHelper {

    @JvmStatic
    fun applyInsets(view: View, top: Boolean = false, bottom: Boolean = false) = view.applyWindowInsets(top, bottom)
}
