package com.teltelin.swagbucksmobile.view.home.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.config.Configuration
import com.teltelin.swagbucksmobile.databinding.FragmentHomeOnboardingBinding
import com.teltelin.swagbucksmobile.model.constants.AppConstants.OnBoardingTask
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.response.LedgerResponse
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.OnboardingAdapter

/**
 * The home onboarding form (HomeOnboardingFragment): the onboarding tasks from the
 * member's ledger (apm-23) on the stand-in server, and a task tap that goes where its code says.
 * Hosted in HomeActivity, as the fragment's casts expect.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class HomeOnboardingScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun open(): Pair<HomeActivity, HomeOnboardingFragment> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("home-onboarding@example.org") }
        backend.prefs.save("country_code", "US")
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = HomeOnboardingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        StubBackend.awaitMain { fragment.ui.onboardingList.adapter != null }
        return activity to fragment
    }

    private val HomeOnboardingFragment.ui get() = binding as FragmentHomeOnboardingBinding

    /** The titles of the rows shown. */
    private fun HomeOnboardingFragment.titles(): List<String> = ui.onboardingList.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        (0 until adapter!!.itemCount).map { holder(it).binding.rowTodoTitleTv.text.toString() }
    }

    private fun RecyclerView.holder(i: Int) = findViewHolderForAdapterPosition(i) as OnboardingAdapter.TaskHolder

    @Test
    fun aNewMemberSeesTheOpenTasksAndTheBonusTaskOpensTheBonusPage() {
        val (activity, fragment) = open()
        val titles = fragment.titles()
        assertEquals(listOf("Answer the Daily Poll", "Verify Your Account", "Complete the Profiler",
                "Activate Your Daily Goal", "Activate a Shop Bonus", "Complete an Offer"), titles)

        while (shadowOf(activity).nextStartedActivity != null) { /* what Home started on its own */ }
        fragment.ui.onboardingList.holder(titles.indexOf("Activate a Shop Bonus")).binding.titleDescLL.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, started.component!!.className)
        assertEquals(Configuration.USA_BONUS_URL, started.getStringExtra("inapp-webview-url"))
        assertTrue(backend.prefs.getBoolean("swag_up_open"))
    }

    /**
     * Ledger rules: an email verification (category 9) completes that task and brings the swagname
     * task in; a survey (category 12) not completed counts as attempted and leaves "complete a
     * survey" open; a completed task whose id is in "categories_id" is left out.
     */
    @Test
    fun theLedgerRules() {
        val (_, fragment) = open()
        backend.prefs.save("categories_id", "0")
        val ledger = Gson().fromJson("""{"transactions":[{"n":"Daily Poll","c":5},
            {"n":"Email Verification","c":9},{"n":"Survey started","c":12}]}""", LedgerResponse::class.java)
        fragment.updateTasksFromLedger(ledger)
        assertEquals(setOf(OnBoardingTask.DAILY_POLL, OnBoardingTask.VERIFY_ACCOUNT, OnBoardingTask.ATTEMPT_SURVEY), fragment.completedTasks)
        assertEquals(listOf("Verify Your Account", "Choose Your Swagname", "Complete the Profiler", "Activate Your Daily Goal",
                "Activate a Shop Bonus", "Attempt a Survey", "Complete a Survey", "Complete an Offer"), fragment.titles())
    }
}
