/*
 * Marks the board item at the stored position checked once a platform Animatable2 drawable
 * finishes animating.
 */
package unnamed

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

internal class DrawableAnimationEndCallback(
    private val adapter: BoardAdapter,
    private val position: Int,
) : Animatable2.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        adapter.markItemChecked(position)
    }
}
