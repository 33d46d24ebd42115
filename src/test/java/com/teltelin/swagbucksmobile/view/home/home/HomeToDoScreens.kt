package com.teltelin.swagbucksmobile.view.home.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentDailyPollBinding
import com.teltelin.swagbucksmobile.databinding.FragmentHomeBinding
import com.teltelin.swagbucksmobile.databinding.FragmentHomeTodolistBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.adapter.DailyPollResultAdapter
import com.teltelin.swagbucksmobile.view.home.adapter.ToDoListAdapter
import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity
import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The legacy home tab's to-do card (HomeToDoListFragment, apm-91) with its inline daily poll
 * (DailyPollFragment, apm-20/21), and the onboarding task list that the tab's onboarding card
 * opens (OnBoardingListActivity). nav_home is the newer NewHomeFragment, so, as in HomeFeedScreens,
 * the test hosts HomeFragment in HomeActivity.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class HomeToDoScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun home(registered: String): Pair<HomeActivity, HomeFragment> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("todo@example.org") }
        backend.prefs.save("country_code", "FR")
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        StubBackend.awaitMain { backend.prefs.getString("regesteredDate")!!.isNotEmpty() }
        backend.prefs.save("regesteredDate", registered)
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        StubBackend.awaitMain {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, 1080, measuredHeight)
            holder = findViewHolderForAdapterPosition(position)
            holder != null
        }
        return holder!!
    }

    /** Votes for the poll's first answer and waits for the results. */
    private fun vote(poll: FragmentDailyPollBinding) {
        StubBackend.awaitMain { poll.dailyPollQuesTv.text.isNotEmpty() && poll.pollAnswerRv.adapter != null }
        val answer = poll.pollAnswerRv.row(0) as DailyPollResultAdapter.PollHolder
        answer.binding.progressBar.performClick()
        poll.voteSubmitLL.performClick()
        StubBackend.awaitMain { poll.voteText.text.toString() == "Got It" }
        assertTrue((poll.pollAnswerRv.row(0) as DailyPollResultAdapter.PollHolder).binding.percentText.visibility == View.VISIBLE)
    }

    /**
     * A member of long standing gets the to-do card: its progress and tasks come from apm-91, and
     * the poll task shows today's poll in place, where the member votes (apm-21).
     */
    @Test
    fun theToDoCardListsTodaysTasksAndItsPollVotes() {
        val (_, fragment) = home("01/01/2020")
        StubBackend.awaitMain { fragment.childFragmentManager.findFragmentById(R.id.onBoardContainer) is HomeToDoListFragment }
        val card = (fragment.childFragmentManager.findFragmentById(R.id.onBoardContainer) as HomeToDoListFragment)
            .binding as FragmentHomeTodolistBinding
        StubBackend.awaitMain { card.todoList.adapter?.itemCount == 4 }
        assertEquals("of 4", card.donutProgress.maxProgressText.text.toString())
        assertEquals("0", card.donutProgress.progressText.text.toString())
        val pollRow = card.todoList.row(0) as ToDoListAdapter.TaskHolder
        assertEquals("Vote in the Daily Poll", pollRow.binding.rowTodoTitleTv.text.toString())
        assertEquals(View.VISIBLE, pollRow.binding.dailyPollsRootLyt.root.visibility)
        vote(pollRow.binding.dailyPollsRootLyt)
    }

    /**
     * A new member's onboarding card opens the task list, which shows the checklist with only the
     * cross; the inline daily poll swaps in with only the back button, and back brings the list back.
     */
    @Test
    fun theOnboardingCardOpensTheTaskListAndItsPoll() {
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        val (activity, fragment) = home(today)
        val views = fragment.binding as FragmentHomeBinding
        StubBackend.awaitMain { views.getStartedButton.text.isNotEmpty() }
        views.getStartedButton.performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingListActivity::class.java.name, started.component!!.className)

        val list = Robolectric.buildActivity(OnBoardingListActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.supportFragmentManager.findFragmentById(R.id.fragment_container) is OnBoardingFragment)
        assertEquals(View.VISIBLE, list.binding.crossIv.visibility)
        assertEquals(View.INVISIBLE, list.binding.backIv.visibility)

        list.updatedDailyPollFragment()
        assertEquals(View.VISIBLE, list.binding.backIv.visibility)
        assertEquals(View.GONE, list.binding.fragmentContainer.visibility)
        vote(list.binding.dailyPollsRootLyt)

        list.binding.backIv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, list.binding.dailyPollsRootLyt.root.visibility)
        assertEquals(View.VISIBLE, list.binding.crossIv.visibility)
    }
}
