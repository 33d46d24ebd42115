package com.teltelin.swagbucksmobile.view.home.home.onboarding

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentHomeOnboardingBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.ReferEarnActivity
import com.teltelin.swagbucksmobile.view.home.adapter.ToDoListAdapter
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The older onboarding task list (OnBoardingListActivity hosting OnBoardingFragment, apm-118): its
 * tasks from the stand-in server, and a task tap that goes where OnBoardingNavigationController
 * sends it.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class OnBoardingListScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** Signs a new member up, runs [before] with the token, and opens the list as the home card does. */
    private fun openList(before: suspend (String) -> Unit = {}): Pair<OnBoardingListActivity, FragmentHomeOnboardingBinding> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { before(backend.signUp("onboard@example.org")) }
        backend.prefs.save("country_code", "US")
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val intent = Intent(backend.app, OnBoardingListActivity::class.java).putExtras(Bundle())
        val activity = Robolectric.buildActivity(OnBoardingListActivity::class.java, intent).setup().get()
        var fragment: OnBoardingFragment? = null
        StubBackend.awaitMain {
            fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnBoardingFragment
            fragment?.binding != null
        }
        val views = fragment!!.binding as FragmentHomeOnboardingBinding
        StubBackend.awaitMain { views.todoList.adapter?.itemCount == 3 }
        return activity to views
    }

    private fun RecyclerView.row(position: Int): ToDoListAdapter.TaskHolder {
        var holder: RecyclerView.ViewHolder? = null
        StubBackend.awaitMain {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, 1080, measuredHeight)
            holder = findViewHolderForAdapterPosition(position)
            holder != null
        }
        return holder as ToDoListAdapter.TaskHolder
    }

    /**
     * A new member sees the three tasks with no progress ring; the invite task opens Refer & Earn,
     * and the poll task (a /polls link) brings the home tab back.
     */
    @Test
    fun theTasksListAndATapGoesWhereItsLinkSays() {
        val (activity, views) = openList()
        assertEquals(View.GONE, views.progressLayout.visibility)
        assertEquals("Vote in the Daily Poll", views.todoList.row(0).binding.rowTodoTitleTv.text.toString())
        val invite = views.todoList.row(2)
        assertEquals("Refer a friend", invite.binding.rowTodoTitleTv.text.toString())
        invite.binding.titleDescLL.performClick()
        assertEquals(ReferEarnActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        views.todoList.row(0).binding.titleDescLL.performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(0, home.getIntExtra("currentTab", -1))
    }

    /** A redeemed promo code counts as done: the ring shows one of three and the done task moves last. */
    @Test
    fun aDoneTaskFillsTheRingAndMovesLast() {
        val (_, views) = openList { token -> backend.dataSource.getSwagCode(token, "WELCOME25") }
        StubBackend.awaitMain { views.progressLayout.visibility == View.VISIBLE }
        assertEquals("1", views.donutProgress.progressText.text.toString())
        assertEquals("of 3", views.donutProgress.maxProgressText.text.toString())
        assertEquals("2 More Tasks to Get You Started Right!", views.moreTaskUntilTv.text.toString())
        assertEquals("Enter a promo code", views.todoList.row(2).binding.rowTodoTitleTv.text.toString())
    }
}
