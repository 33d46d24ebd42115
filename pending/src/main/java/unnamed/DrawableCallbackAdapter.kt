package unnamed

import android.graphics.drawable.Drawable

/**
 * Marks the row checked once an AnimatedDrawableCallback drawable finishes its animation.
 */
internal class DrawableCallbackAdapter(
    private val adapter: BoardAdapter,
    private val position: Int,
) : AnimatedDrawableCallback.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        adapter.markItemChecked(position)
    }
}
