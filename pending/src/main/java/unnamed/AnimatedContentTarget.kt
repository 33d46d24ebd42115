/*
 * Wraps a state transition as a tooling animation of the animated-content type. The companion's
 * invoke builds one only when the tooling enum has a constant with that name and the transition
 * has a current state. If the state is an enum, the states set holds all of its constants;
 * otherwise it holds just that state.
 */
package unnamed

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType
import androidx.annotation.VisibleForTesting

internal class AnimatedContentTarget<T> private constructor(
  override val source: StateTransition<T>,
  override val states: Set<Any>,
  override val label: String?,
) : ComposeAnimation, TransitionAnimation<T> {

  override val type: ComposeAnimationType = ComposeAnimationType.ANIMATED_CONTENT

  companion object {
    /**
     * Found by name lookup over the enum's values rather than a direct reference. Tests can
     * overwrite it.
     */
    var animatedContentEnabled: Boolean = ComposeAnimationType.values()
      .any { it.name == "ANIMATED_CONTENT" }
      @VisibleForTesting set

    operator fun invoke(source: StateTransition<*>): AnimatedContentTarget<*>? {
      if (!animatedContentEnabled) return null
      val firstState = source.currentState ?: return null
      return AnimatedContentTarget(
        source = source,
        states = firstState.javaClass.enumConstants?.toSet() ?: setOf(firstState),
        label = source.label ?: firstState::class.simpleName,
      )
    }
  }
}
