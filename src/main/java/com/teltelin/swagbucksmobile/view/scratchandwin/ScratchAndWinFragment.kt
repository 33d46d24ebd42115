/*
 * Shows the scratch-and-win screen inside a fragment by rendering Compose content, and turns
 * navigation events from an activity-scoped view model into nav-controller or bottom-tab actions.
 * onCreateView builds a ComposeView whose host composable provides the analytics tracker through a
 * composition local and renders the screen. A one-shot effect in that host then starts collecting
 * navigation events and registers a back handler. Both view models are scoped to the activity, so
 * they outlive this fragment's view.
 */
package com.teltelin.swagbucksmobile.view.scratchandwin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinDestinations
import com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.BottomNavBarViewModel
import unnamed.LocalAnalyticsTracker
import unnamed.ScratchAndWinScreen

@AndroidEntryPoint
class ScratchAndWinFragment : Hilt_ScratchAndWinFragment() {

    /**
     * Activity-scoped, so the same instance is returned after this fragment's view is recreated.
     */
    val viewModel: ScratchAndWinViewModel by activityViewModels()
    private val navigationViewModel: BottomNavBarViewModel by activityViewModels()

    /**
     * Filled by Hilt when the fragment attaches. The host composable reads it, which is safe
     * because composition only begins after onCreateView.
     */
    @Inject
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Call only once a view exists, since viewLifecycleOwner throws before onCreateView.
     * collectLatest would cancel an unfinished handler when a newer event arrives, but both
     * branches here finish at once.
     */
    fun collectViewModelData(scratchAndWinViewModel: ScratchAndWinViewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            scratchAndWinViewModel.navigateTo.collectLatest {
                when (it) {
                    ScratchAndWinDestinations.NavigateBack -> {
                        findNavController().navigateUp()
                    }

                    ScratchAndWinDestinations.NavigateToHome -> {
                        // Switches the bottom navigation tab instead of navigating within this
                        // fragment's graph.
                        navigationViewModel.selectTab(R.id.nav_home)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The host gets the whole fragment so composables can read its injected tracker and
            // view model.
            setContent { ScratchAndWinHost(this@ScratchAndWinFragment) }
        }
    }

    companion object {
        @Composable
        fun ScratchAndWinHost(fragment: ScratchAndWinFragment) {
            // Descendant composables read the tracker from LocalAnalyticsTracker rather than
            // taking it as a parameter.
            CompositionLocalProvider(LocalAnalyticsTracker provides fragment.analyticsService) {
                ScratchAndWinContent(fragment)
            }
            // Runs once per composition of the host, starting one collector and registering one
            // back callback. Both are tied to viewLifecycleOwner, so they end when the view is
            // destroyed.
            LaunchedEffect(Unit) {
                fragment.collectViewModelData(fragment.viewModel)
                // System back navigates up within the fragment's navigation graph
                val dispatcher = fragment.requireActivity().onBackPressedDispatcher
                // Created enabled, so while the view is started it takes back presses before the
                // activity's default handling.
                val callback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        fragment.findNavController().navigateUp()
                    }
                }
                dispatcher.addCallback(fragment.viewLifecycleOwner, callback)
            }
        }

        @Composable
        fun ScratchAndWinContent(fragment: ScratchAndWinFragment) {
            // Only the view model is passed in. The tracker reaches the screen through the
            // composition local set above.
            ScratchAndWinScreen(fragment.viewModel)
        }
    }

}
