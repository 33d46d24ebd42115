/*
 * Shows a gender-and-age picker built in Compose inside a Capacitor-based fragment, and picks one
 * of two screen variants from a group check on stored preferences. Once composed, it logs a screen
 * view and starts collecting the view model's navigation events. A category-screen event becomes
 * navigation to the category picker, carrying gender and age. A Capacitor plugin lets web content
 * pop this fragment off the back stack.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.isUserInGroupB
import com.teltelin.swagbucksmobile.view.capacitor.GameOnboardingRedirectPlugin
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerDestinations
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.GenderAndAgePickerScreenForGroupB
import unnamed.GenderAndAgePickerScreen
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding
import com.getcapacitor.Plugin

@AndroidEntryPoint
class GenderAndAgePickerFragment : Hilt_GenderAndAgePickerFragment() {
    /**
     * Scoped to the fragment by viewModels(), so it outlives view recreation, and one instance
     * feeds both screen variants and the navigation collector.
     */
    val viewModel: GenderAndAgePickerViewModel by viewModels()
    override val screenId = ScreenId.GAME_ONBOARDING
    @Inject
    lateinit var prefManager: AppPreferenceManager
    @Inject
    lateinit var analyticsService: AnalyticsService
    fun collectViewModelData(viewModel: GenderAndAgePickerViewModel) {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // collectLatest cancels any unfinished handling of an earlier event when a new one
            // arrives, and the launch on the view lifecycle scope ends collection when the view is
            // destroyed.
            viewModel.navigateTo.collectLatest { destinations ->
            when(destinations) {
                is GenderAndAgePickerDestinations.NavigateToCategoryScreen -> {
                    // The bundle keys are plain strings, so the category picker must read the same
                    // names.
                    findNavController().navigate(
                        R.id.gamesCategoryPickerFragment,
                        bundleOf("gender" to destinations.gender, "age" to destinations.age)
                    )
                }
            }
        }
    }
    }
    override fun setupNativeView(binding: FragmentBaseCapacitorBinding) {
        binding.composeView.apply {
            // Ties disposal to the view tree's lifecycle owner, so the composition is torn down
            // with the fragment's view and not left alive past it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Called from an effect keyed on Unit, so a screen view is logged once per
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    AnalyticsLogger.logScreenView(
                        analyticsService,
                        screenName = "Age Gender",
                        screenClass = this@GenderAndAgePickerFragment::class.simpleName
                    )
                }
                // This check is read during composition, so it can run again on recomposition.
                if (isUserInGroupB(true,prefManager)){
                    GenderAndAgePickerScreenForGroupB(model = viewModel)
                }
                else{
                    GenderAndAgePickerScreen(viewModel=viewModel)
                }
                // This runs from an effect keyed on Unit, so one collector is launched per
                // composition on the view lifecycle scope.
                LaunchedEffect(Unit) {
                    collectViewModelData(viewModel)
                }
            }
        }
    }
    override fun getCapacitorPlugins(): List<Plugin> {
        // The lambda is only called when the plugin invokes it, and it pops the back stack then.
        return listOf(GameOnboardingRedirectPlugin({ findNavController().popBackStack() }))
    }
}
