/*
 * Builds the navigation action from the category picker to the games onboarding screen, carrying
 * two nullable offer ids. Callers can't instantiate the outer class and only get the action
 * through the companion factory, which hides the concrete data class behind NavDirections.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.teltelin.swagbucksmobile.R

class GamesCategoryPickerFragmentDirections private constructor() {
  private data class ActionGamesCategoryPickerFragmentToGamesOnboardingFragment(
    public val firstOfferId: String?,
    public val secondOfferId: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_gamesCategoryPickerFragment_to_gamesOnboardingFragment

    /**
     * Each read builds a new Bundle, and putString stores null ids as null entries under their
     * keys instead of leaving them out.
     */
    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("firstOfferId", this.firstOfferId)
        result.putString("secondOfferId", this.secondOfferId)
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun actionGamesCategoryPickerFragmentToGamesOnboardingFragment(
      firstOfferId: String?,
      secondOfferId: String?,
    ): NavDirections = ActionGamesCategoryPickerFragmentToGamesOnboardingFragment(firstOfferId,
        secondOfferId)
  }
}
