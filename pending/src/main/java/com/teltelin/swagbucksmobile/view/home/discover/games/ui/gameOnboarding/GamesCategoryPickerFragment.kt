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
import unnamed.AnalyticsLocal
import unnamed.AnalyticsTracker
import unnamed.CategoryPickerAB
import androidx.compose.runtime.CompositionLocalProvider
import unnamed.GamesCategoryPickerScreen
import unnamed.Theme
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

        // With game onboarding off, this goes straight to the game screen. The view below is still
        // built and returned.
        if (!FeatureFlag.hasFeature(Features.GAME_ONBOARDING)) {
            findNavController().navigate(R.id.action_gamesOnboardingFragment_to_gameFragment)
        }

        // Logged once per view creation, before either picker variant is chosen.
        analyticsService.trackScreen("First Game Category", GamesCategoryPickerFragment::class.simpleName)

        return ComposeView(requireContext()).apply {
            setContent {
                // The tracker is handed down through AnalyticsLocal so the picker composables can
                // log events without it being passed as a parameter.
                CompositionLocalProvider(AnalyticsLocal provides analyticsService) {
                    Theme {
                        // Both variants get the same three callbacks, so the group only changes
                        // the picker UI and never where navigation leads.
                        if (isUserInGroupB(debug = true, prefManager)) {
                            CategoryPickerAB(
                                skipClicked = ::onSkipClick,
                                navigateOnFailure = ::onFailure,
                                continueClicked = ::onContinueClick
                            )
                        } else {
                            GamesCategoryPickerScreen(
                                skipClicked = ::onSkipClick,
                                navigateOnFailure = ::onFailure,
                                continueClicked = ::onContinueClick
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The chosen subcategory is passed as a single string into the subCategories argument.
     */
    private fun onContinueClick(category: String, subcategory: String) {
        findNavController().navigate(
            GamesCategoryPickerFragmentDirections.actionCategoryPickerToGameOnboardingFragment(
                category = category, subCategories = subcategory
            )
        )
    }

    /**
     * Failure behaves exactly like skip. Both open onboarding with null category and
     * subcategories, so it starts without any preselection.
     */
    private fun onFailure() {
        findNavController().navigate(
            GamesCategoryPickerFragmentDirections.actionCategoryPickerToGameOnboardingFragment(
                category = null, subCategories = null
            )
        )
    }

    private fun onSkipClick() {
        findNavController().navigate(
            GamesCategoryPickerFragmentDirections.actionCategoryPickerToGameOnboardingFragment(
                category = null, subCategories = null
            )
        )
    }

}
