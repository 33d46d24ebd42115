package unnamed

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

/**
 * Completes a row's check step after the check icon loads. Only onSuccess acts; the other
 * callbacks do nothing.
 */
internal class CheckIconLoadListener(
    private val binding: ItemBoardBinding,
    private val adapter: BoardAdapter,
    private val position: Int,
) : ImageRequestListener {

    override fun onError(request: AsyncImageModel?, error: ImageDataSource?) {}

    override fun onSuccess(
        request: AsyncImageModel,
        result: ImageResult,
    ) {
        var dr: Drawable = DrawableFactory.toDrawable(result.image(), binding.root.resources)

        // use the wrapped drawable when there is one
        if (dr is WrappedDrawable) {
            val inner = dr.wrappedDrawable()
            if (inner != null) {
                dr = inner
            }
        }

        // Animated drawables wait for their animation to end before marking the row. Any other
        // drawable marks it at once.
        when (dr) {
            is Animatable2 -> dr.registerAnimationCallback(DrawableAnimationEndCallback(adapter, position))
            is AnimatedDrawableCallback -> dr.registerAnimationCallback(DrawableCallbackAdapter(adapter, position))
            else -> adapter.markItemChecked(position)
        }
    }

    override fun onStart(request: AsyncImageModel?) {}

    override fun onCancel(request: AsyncImageModel?) {}
}
