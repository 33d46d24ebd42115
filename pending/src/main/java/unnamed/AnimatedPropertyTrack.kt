/*
 * Drives one animated property for tooling by keeping a start/end pair and a TargetBasedAnimation
 * built from the config's spec, type converter and velocity. Seeking evaluates that animation at a
 * play time and writes the result to both the cached value and the config's tooling state.
 * setState and updateEndpoints rebuild the animation and rewind it to time zero, so the animation
 * always matches the latest endpoints.
 */
package unnamed

import androidx.compose.animation.tooling.ComposeAnimatedProperty
import androidx.compose.animation.tooling.TransitionInfo
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation

class AnimatedPropertyTrack<T, V : AnimationVector>(
    private val config: AnimatedPropertyConfig<T, V>
) : AnimationController<AnimatedPropertyConfig<T, V>, StartEndState<T>> {

    /**
     * Start and end both begin at the object's current value, so the first animation has nothing
     * to interpolate until setState gives it new endpoints.
     */
    private var state =
        StartEndState(config.animationObject().value(), config.animationObject().value())

    private var currentValue = config.toolingState().value
    private var playTimeNanos = 0L

    /**
     * This must be declared after state, because createAnimation reads state while the object is
     * being initialized.
     */
    private var animation: TargetBasedAnimation<T, V> = createAnimation()
        private set


    override fun onFrame(frameTimeNanos: Long) {
        seekTo(frameTimeNanos)
    }

    override fun getDurationNanos() = convertTime(animation.durationNanos)

    override fun getAnimatedProperties(): List<ComposeAnimatedProperty> =
        listOf(ComposeAnimatedProperty(config.label(), currentValue!!))

    override fun getConfig(): AnimatedPropertyConfig<T, V> = config

    override fun getState() = state

    // Rebuilds the animation for the new start and end values and rewinds it to the beginning.
    override fun setState(state: StartEndState<T>) {
        this.state = state
        animation = createAnimation()
        onFrame(0)
    }

    override fun getTransitionInfo(timeNanos: Long): List<TransitionInfo> {
        val transitionState = createTransitionInfo(
            animation, config.label(), config.animationSpec(), timeNanos
        )
        return listOf(transitionState)
    }


    override fun updateEndpoints(initialValue: Any, finalValue: Any?) {
        // A null result from toStartEndState leaves the state and animation untouched.
        val newState = toStartEndState(currentValue, initialValue, finalValue)
        newState?.let { setState(it) }
    }

    override fun getPlaybackDuration(): Long {
        return convertTime(animation.durationNanos)
    }

    private fun createAnimation(): TargetBasedAnimation<T, V> {
        return TargetBasedAnimation(
            config.animationSpec(),
            config.animationObject().typeConverter(),
            state.initialValue(),
            state.targetValue(),
            config.animationObject().velocityVector()
        )
    }

    /**
     * This stores the play time and pushes the value for that time into the tooling state.
     */
    fun seekTo(timeNanos: Long) {
        playTimeNanos = timeNanos
        setCurrentValue(animation.getValueFromNanos(timeNanos))
    }

    private fun setCurrentValue(value: T) {
        currentValue = value
        config.toolingState().value = value
    }
}
