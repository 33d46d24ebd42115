package unnamed

import android.view.View

/** Makes a view visible (it may have been hidden or gone). */
fun View.show() {
    visibility = View.VISIBLE
}
