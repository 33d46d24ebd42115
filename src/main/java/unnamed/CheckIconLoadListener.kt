/*
 * Receives the result of the check-icon load and decides when the board item counts as checked:
 * after the drawable's animation ends, or at once when the drawable cannot report that.
 */
package unnamed

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil3.asDrawable
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.teltelin.swagbucksmobile.databinding.LayoutBoardItemBinding

internal class CheckIconLoadListener(
    private val binding: LayoutBoardItemBinding,
    private val adapter: BoardAdapter,
    private val position: Int,
) : ImageRequest.Listener {

    /**
     * Errors, starts and cancellations are ignored, so in those cases markItemChecked is not
     * called for this position.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult,
    ) {
        var dr: Drawable = result.image.asDrawable(binding.root.resources)

        // use the wrapped drawable when there is one
        if (dr is WrappedDrawable) {
            val inner = dr.wrappedDrawable
            // A wrapper holding no drawable is inspected itself.
            if (inner != null) {
                dr = inner
            }
        }

        // Platform and compat callbacks are separate types, so each gets its own adapter; both end
        // in markItemChecked.
        when (dr) {
            is Animatable2 -> dr.registerAnimationCallback(DrawableAnimationEndCallback(adapter, position))
            is Animatable2Compat -> dr.registerAnimationCallback(DrawableCallbackAdapter(adapter, position))
            else -> adapter.markItemChecked(position)
        }
    }

    override fun onStart(request: ImageRequest) {}

    override fun onCancel(request: ImageRequest) {}
}
