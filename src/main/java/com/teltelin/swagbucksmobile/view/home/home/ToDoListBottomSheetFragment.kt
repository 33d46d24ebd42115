/*
 * Shows a to-do list bottom sheet written in Compose inside a ComposeView, with the injected
 * analytics tracker provided to the composition and a theme provider around the sheet. Links the
 * sheet passes back go through handleUrl, which turns them into actions on HomeActivity or
 * navigation. While the fragment is resumed, a navigation listener reloads the view model's list
 * whenever this sheet's destination becomes current.
 */
package com.teltelin.swagbucksmobile.view.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.Route as LinkTarget
import unnamed.LocalAnalyticsTracker
import androidx.compose.runtime.CompositionLocalProvider as ProvidedContent
import unnamed.ThemeColorProvider
import unnamed.ToDoListBottomSheet

@AndroidEntryPoint
class ToDoListBottomSheetFragment : Hilt_ToDoListBottomSheetFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Scoped to this fragment, so the list state lasts only as long as this sheet.
     */
    private val viewModel: ToDoListViewModel by viewModels()

    // Refreshes the list whenever navigation lands back on this sheet.
    val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.todoListBottomSheet) {
                viewModel.updateToDoList()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree it is attached
            // to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenContent() }
        }

    @Composable
    private fun ScreenContent() {
        // Lets composables inside the sheet read the tracker through LocalAnalyticsTracker.
        ProvidedContent(
            LocalAnalyticsTracker provides analyticsService,
        ) {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        ThemeColorProvider {
            ToDoListSheet()
        }
    }

    @Composable
    private fun ToDoListSheet() {
        ToDoListBottomSheet(
            model = viewModel,
            onDismissClicked = { dismiss() },
            extraDeeplinkHandler = { url ->
                handleUrl(urlPath = url)
            },
        )
    }

    /**
     * Rules are checked in order and the first match wins, so "/polls?openDailyGoal=true" opens
     * polls. Returns false when no rule matches.
     */
    private fun handleUrl(urlPath: String): Boolean {
        if (urlPath.contains("/polls"))
            return openPolls(requireActivity())
        if (urlPath.contains("?openDailyGoal=true"))
            return openDailyGoal(requireActivity())
        if (LinkTarget.TAPJOY.isEqualTo(urlPath))
            return openTapjoy(requireActivity())
        return false
    }

    /**
     * Like openPolls and openTapjoy, does nothing and returns false unless the host is
     * HomeActivity.
     */
    fun openDailyGoal(activity: FragmentActivity): Boolean {
        return if (activity is HomeActivity) {
            activity.openDailyGoalSheet()
            true
        } else {
            false
        }
    }

    fun openPolls(activity: FragmentActivity): Boolean {
        return if (activity is HomeActivity) {
            // Navigates through this fragment's NavController, so the target must be reachable
            // from the current graph.
            findNavController().navigate(R.id.dailyPollBottomSheet)
            true
        } else {
            false
        }
    }

    fun openTapjoy(activity: FragmentActivity): Boolean {
        return if (activity is HomeActivity) {
            activity.openDiscoverTab("1")
            true
        } else {
            false
        }
    }

    override fun onPause() {
        // Removed on pause and added on resume, so the list is reloaded only while the fragment is
        // resumed.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so
        // resuming on this sheet reloads the list immediately.
        findNavController().addOnDestinationChangedListener(destinationListener)
    }
}
