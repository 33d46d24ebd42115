/*
 * Navigation actions out of the games onboarding screen; each factory wraps a generated action id
 * in ActionOnlyNavDirections and passes no arguments.
 */
package unnamed

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teltelin.swagbucksmobile.R

/**
 * Cannot be instantiated; callers use the companion functions only.
 */
class GamesOnboardingFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun toCommonOfferDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_gamesOnboardingFragment_to_commonOfferDetailFragment)

    @CheckResult
    fun toGameFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_gamesOnboardingFragment_to_gameFragment)
  }
}
