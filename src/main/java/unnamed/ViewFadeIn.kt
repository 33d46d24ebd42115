package unnamed

import android.view.View

/** Fades the view in from fully transparent, as the Swago banner's amount and copy appear. */
fun View.fadeInFromZero() {
    alpha = 0f
    animate().alpha(1f).setDuration(500L).start()
}
