/*
 * Hosts a Compose to-do list screen inside a fragment and routes the screen's link paths and
 * "more" clicks to navigation on the host activity. onCreateView builds a ComposeView that
 * provides the injected analytics tracker through a composition local, then renders the screen
 * with the fragment-scoped view model. Each opener returns true only when the activity is a
 * HomeActivity. A navigation listener is attached in onResume and detached in onPause, so
 * refreshes happen only while the fragment is resumed.
 */
package com.teltelin.swagbucksmobile.view.home.todolist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.LocalAnalyticsTracker
import unnamed.Route as OfferWallProvider
import unnamed.ToDoListScreen as TodoListScreenContent

@AndroidEntryPoint
class HomeTodoListFragment : Hilt_HomeTodoListFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    private val viewModelDelegate: ToDoListViewModel by viewModels()

    /**
     * The view is built in code, not inflated, and the activity is read once here and passed down
     * to every handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        val activity = requireActivity()
        // Ties the composition's disposal to the view's lifecycle, so it is torn down when the
        // fragment's view is destroyed even if the fragment itself lives on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent { TodoListContent(fragment = this@HomeTodoListFragment, activity = activity) }
    }

    @Composable
    fun TodoListContent(fragment: HomeTodoListFragment, activity: FragmentActivity) {
        // Any composable below can read the tracker through LocalAnalyticsTracker, so
        // analyticsService must already be injected when composition runs.
        CompositionLocalProvider(LocalAnalyticsTracker provides fragment.analyticsService) {
            TodoListScreen(fragment = fragment, activity = activity)
        }
    }

    @Composable
    fun TodoListScreen(fragment: HomeTodoListFragment, activity: FragmentActivity) {
        TodoListScreenContent(model = fragment.viewModelDelegate, extraDeeplinkHandler = { pathUrl: String ->
            handleUrlPath(fragment = fragment, activity = activity, urlPath = pathUrl)
        }, onClickMore = {
            onOpenTodoListSheet(fragment = fragment, activity = activity)
        })
    }

    /**
     * Checks run in order, so a path such as "/polls?openDailyGoal=true" opens the poll and never
     * the goal sheet. False means no rule matched or the activity is not a HomeActivity.
     */
    private fun handleUrlPath(fragment: HomeTodoListFragment, activity: FragmentActivity, urlPath: String): Boolean {
        return when {
            urlPath.contains("/polls") -> fragment.openDailyPoll(activity)
            urlPath.contains("?openDailyGoal=true") -> fragment.openDailyGoal(activity)
            OfferWallProvider.TAPJOY.isEqualTo(urlPath) -> fragment.openTapjoyOffers(activity)
            else -> false
        }
    }

    private fun onOpenTodoListSheet(fragment: HomeTodoListFragment, activity: FragmentActivity) {
        fragment.openTodoListBottomSheet(activity)
    }

    private fun openDailyGoal(activity: FragmentActivity): Boolean {
        return when (activity) {
            is HomeActivity -> {
                activity.openDailyGoalSheet()
                true
            }

            else -> false
        }
    }

    private fun openDailyPoll(activity: FragmentActivity): Boolean {
        return when (activity) {
            is HomeActivity -> {
                findNavController().navigate(R.id.dailyPollBottomSheet)
                true
            }

            else -> false
        }
    }

    private fun openTapjoyOffers(activity: FragmentActivity): Boolean {
        return when (activity) {
            is HomeActivity -> {
                activity.openDiscoverTab("1")
                true
            }

            else -> false
        }
    }

    /**
     * Unlike the other openers, this one is public.
     */
    fun openTodoListBottomSheet(activity: FragmentActivity): Boolean {
        return when (activity) {
            is HomeActivity -> {
                findNavController().navigate(R.id.todoListBottomSheet)
                true
            }

            else -> false
        }
    }

    // Refreshes the to-do list whenever navigation returns to the home destination.
    val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.nav_home) {
            viewModelDelegate.updateToDoList()
        }
    }

    override fun onPause() {
        // Removal needs the same instance that was added, which is why the listener is a stored
        // property rather than a fresh lambda.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so
        // resuming on the home destination also triggers a refresh.
        findNavController().addOnDestinationChangedListener(destinationListener)
    }
}
