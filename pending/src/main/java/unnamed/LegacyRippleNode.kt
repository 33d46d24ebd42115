package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Draws the ripple state layer and forwards interactions to it; subclasses add and remove
 * the press ripples themselves.
 */
@Deprecated("Replaced by the new RippleNode implementation")
abstract class LegacyRippleNode(
    private val bounded: Boolean,
    rippleAlpha: StateHolder<RippleAlphaSet>
) : RippleInstance {

    /**
     * The lambda reads rippleAlpha.value each time it is invoked, so alpha changes reach the state
     * layer without rebuilding it.
     */
    private val ripple = RippleStateLayer(bounded) { rippleAlpha.value }

    abstract fun addRippleEffect(bounds: TouchInteraction.Press, scope: CoroutineScope)

    abstract fun removeRipple(bounds: TouchInteraction.Press)
    fun drawRipple(drawScope: RippleDrawScope, radius: Float, color: Long) {
        ripple.draw(
            drawScope,
            // an unspecified (NaN) radius falls back to the computed end radius
            if (!radius.isNaN()) {
                // A given radius is converted to pixels; the fallback end radius is used as
                // returned, without conversion.
                drawScope.toPx(radius)
            } else {
                RippleRadius.endRadius(drawScope, bounded, drawScope.size)
            },
            color
        )
    }

    fun handleInteraction(interaction: UserInteraction, scope: CoroutineScope) {
        ripple.handleInteraction(interaction, scope)
    }
}
