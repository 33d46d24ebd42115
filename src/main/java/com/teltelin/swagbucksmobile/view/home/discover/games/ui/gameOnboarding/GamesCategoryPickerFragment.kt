/*
 * Lets the user pick a first game category before continuing into games onboarding. At view
 * creation it may redirect to the game screen when the onboarding feature is off, records a screen
 * event, and builds a Compose UI. That UI gets the analytics tracker through a composition local
 * and shows one of two picker variants depending on the user's group. Continue, skip and failure
 * all lead to the same onboarding destination; only continue carries the chosen values.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.isUserInGroupB
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LocalAnalyticsTracker
import unnamed.AnalyticsTracker
import androidx.compose.runtime.CompositionLocalProvider
import unnamed.ThemeColorProvider
import unnamed.GamesCategoryPickerScreenForGroupB
import unnamed.GamesCategoryPickerScreen
import unnamed.trackScreen

@AndroidEntryPoint
class GamesCategoryPickerFragment : Hilt_GamesCategoryPickerFragment() {

    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        // When the feature is absent, this navigation is issued, but the method carries on, so the
        // screen event is still tracked and a view is still returned.
        if (!FeatureFlag.hasFeature(Features.GAME_ONBOARDING)) {
            findNavController().navigate(R.id.action_gamesOnboardingFragment_to_gameFragment)
        }

        analyticsService.trackScreen("First Game Category", GamesCategoryPickerFragment::class.simpleName)

        return ComposeView(requireContext()).apply {
            setContent {
                // Provides the injected tracker to every composable below, so the picker screens
                // can log events without receiving it as a parameter.
                CompositionLocalProvider(LocalAnalyticsTracker provides analyticsService) {
                    ThemeColorProvider.Theme {
                        // The group check reads stored preferences on each composition. Both
                        // variants get the same three callbacks, so navigation does not depend on
                        // the group.
                        if (isUserInGroupB(true, prefManager)) {
                            GamesCategoryPickerScreenForGroupB(
                                onSkipClick = ::onSkipClick,
                                onFailure = ::onFailure,
                                onContinue = ::onContinueClick
                            )
                        } else {
                            GamesCategoryPickerScreen(
                                onSkipClick = ::onSkipClick,
                                onFailure = ::onFailure,
                                onContinue = ::onContinueClick
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Category and subcategory are passed unchanged as firstOfferId and secondOfferId. Either may
     * be null, for example when only a category was picked.
     */
    private fun onContinueClick(category: String?, subcategory: String?) {
        findNavController().navigate(
            GamesCategoryPickerFragmentDirections.actionGamesCategoryPickerFragmentToGamesOnboardingFragment(
                firstOfferId = category, secondOfferId = subcategory
            )
        )
    }

    /**
     * Failure and skip both send null for both ids, so the onboarding screen cannot tell them
     * apart from its arguments.
     */
    private fun onFailure() {
        findNavController().navigate(
            GamesCategoryPickerFragmentDirections.actionGamesCategoryPickerFragmentToGamesOnboardingFragment(
                firstOfferId = null, secondOfferId = null
            )
        )
    }

    private fun onSkipClick() {
        findNavController().navigate(
            GamesCategoryPickerFragmentDirections.actionGamesCategoryPickerFragmentToGamesOnboardingFragment(
                firstOfferId = null, secondOfferId = null
            )
        )
    }

}
