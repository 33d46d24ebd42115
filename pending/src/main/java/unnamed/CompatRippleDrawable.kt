package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import java.lang.reflect.Method

internal class CompatRippleDrawable
/**
 * A white mask keeps the ripple inside the bounds. A null mask with no content leaves it
 * unbounded.
 */
internal constructor(private val bounded: Boolean) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (bounded) ColorDrawable(Color.WHITE) else null
) {
    /** The [SurfaceColors] value last applied to this ripple. */
    private var color: SurfaceColors? = null

    /** The current radius. */
    private var radius: Int? = null

    /** Whether [isProjected] reports true; only set while the dirty bounds are computed. */
    private var projected: Boolean = false

    /**
     * Transforms the alpha of the given `color` depending on the running version of Android,
     * and the given `alpha`.
     */
    fun scaleColor(color: SurfaceColors, alpha: Float): SurfaceColors {
        // Below API 28 alpha is doubled and capped at 1. For example, 0.3 becomes 0.6 and 0.7
        // becomes 1.0.
        return color.copy((if (Build.VERSION.SDK_INT < 28) alpha * 2 else alpha).coerceAtMost(1.0F))
    }

    /**
     * Applies the given [color] with its alpha transformed by [scaleColor], if it differs
     * from the color currently applied.
     */
    fun updateColor(color: SurfaceColors, alpha: Float) {
        val newColor = scaleColor(color, alpha)
        // Skips setColor when the scaled color is unchanged.
        if (this.color != newColor) {
            this.color = newColor
            setColor(ColorStateList.valueOf(newColor.toArgb()))
        }
    }

    /** Applies the given [ripple] radius. */
    fun applyRadius(ripple: Int) {
        // radius starts null, so the first call always applies. RadiusHelper requires API 23.
        if (radius != ripple) {
            radius = ripple
            RadiusHelper.setRadius(this, ripple)
        }
    }

    // Unbounded ripples report themselves as projected while their dirty bounds are computed.
    override fun getDirtyBounds(): Rect {
        if (!bounded) {
            projected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        // Reset before returning, so isProjected reports false outside this call.
        projected = false
        return dirtyBounds
    }

    override fun isProjected(): Boolean {
        return projected
    }

    companion object {
        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var cachedMethodResolved: Boolean = false
    }

    @RequiresApi(23)
    object RadiusHelper {
        /**
         * Keeps the API 23 call in its own class instead of inlining it into callers.
         */
        @DoNotInline
        fun setRadius(drawable: RippleDrawable, radius: Int) {
            drawable.setRadius(radius)
        }
    }
}
