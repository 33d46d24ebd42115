/*
 * Adapts a Compose Float Animatable that starts at 0 to ProgressAnimationState. animateToStart and
 * animateToEnd animate toward 0 and 1, while animateTo jumps straight to its target. The Saver
 * stores only the current value and restores it into a new Animatable, so an animation that was
 * running is not resumed.
 */
package unnamed

@Stable
internal class FloatAnimatableState
private constructor(
    private val animatable: Animatable<Float, AnimationVector1D>
) : ProgressAnimationState {

    constructor() : this(Animatable(0f, Float.VectorConverter))

    override val value: Float
        get() = animatable.value

    override val isRunning
        get() = animatable.isRunning

    // Jumps to targetValue without animating and cancels any animation in progress.
    override suspend fun animateTo(targetValue: Float) {
        animatable.snapTo(targetValue)
    }

    override suspend fun animateToStart() {
        animatable.animateTo(0f)
    }

    override suspend fun animateToEnd() {
        animatable.animateTo(1f)
    }

    companion object {
        /** The default [Saver] implementation for [FloatAnimatableState]. */
        val Saver: Saver<FloatAnimatableState, Float> = Saver(
            { _: Invalidatable, state: FloatAnimatableState -> state.animatable.value },
            { value -> FloatAnimatableState(Animatable(value, Float.VectorConverter)) }
        )
    }
}
