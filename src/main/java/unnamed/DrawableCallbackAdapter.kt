/*
 * Compat counterpart of DrawableAnimationEndCallback: when an Animatable2Compat drawable finishes
 * animating, the board item at the stored position is marked checked.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

internal class DrawableCallbackAdapter(
    private val adapter: BoardAdapter,
    private val position: Int,
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        adapter.markItemChecked(position)
    }
}
