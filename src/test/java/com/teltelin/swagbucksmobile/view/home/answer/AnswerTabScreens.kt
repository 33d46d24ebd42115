package com.teltelin.swagbucksmobile.view.home.answer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentAnswerMainBinding
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.BaseFragment
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.adapter.SurveysAdapter
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The legacy answer tab: AnswerTabFragment hosts AnswerMainFragment, which lists the
 * member's surveys (apm-48, with the About Me row from apm-46) from the stand-in server; a tap on a
 * survey opens it in AnswerActivity (HomeNavigationController), and the blocked page's support
 * button the help center. Hosted in Home, as the tab's casts expect.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class AnswerTabScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun answerTab(verified: Boolean): Pair<HomeActivity, AnswerTabFragment> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking {
            val token = backend.signUp("answer-tab@example.org")
            // apm-49 marks the address verified on the stand-in server
            if (verified) backend.dataSource.resendEmail(mapOf("token" to token))
        }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = AnswerTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to tab
    }

    private val AnswerMainFragment.ui get() = (this as BaseFragment).binding as FragmentAnswerMainBinding

    private fun AnswerTabFragment.main() = childFragmentManager.findFragmentById(R.id.answerContainer) as AnswerMainFragment

    private fun RecyclerView.holder(i: Int): SurveysAdapter.SurveysHolder {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i) as SurveysAdapter.SurveysHolder
    }

    @Test
    fun theTabListsTheMembersSurveysAndATapOpensOne() {
        val (activity, tab) = answerTab(verified = true)
        val main = tab.main()
        StubBackend.awaitMain { main.surveyResponse != null && main.ui.progressBar.visibility == View.GONE && main.surveyBottomSheetList.any { it.isProfile } }
        assertEquals(View.VISIBLE, main.ui.answerLayout.visibility)
        val list = main.ui.rvSurvey
        assertEquals(2, list.adapter!!.itemCount)
        // the featured tab is selected on open: the featured survey leads
        val first = list.holder(0).binding
        assertEquals("Survey #S-1", first.surveyNameTv.text.toString())
        assertEquals("80 SB", first.sbAmount.text.toString())
        assertEquals("10 min", first.surveyTimeTv.text.toString())
        // the About Me row (apm-46) closes the bottom sheet, after the receipt offers' rows
        assertEquals("About Me", main.surveyBottomSheetList.last().title)

        while (shadowOf(activity).nextStartedActivity != null) { /* what Home started on its own */ }
        first.surveyRootCV.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab.needToRefreshOnResume)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AnswerActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBundleExtra(activity.getString(R.string.key_tag))!!.getString("url")!!.contains("sid=S-1"))

        // the blocked-surveys page's support button opens the help center in the in-app web view
        main.ui.surveyBlockedLayout.btnCustomerSupport.performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, help.component!!.className)
        assertTrue(help.getStringExtra(AppConstants.KEY_URL)!!.endsWith("/help"))
    }

    /** An unverified member sees only the verify prompt; once the address is verified its button reloads the list. */
    @Test
    fun anUnverifiedMemberIsAskedToVerifyAndTheButtonReloads() {
        val (_, tab) = answerTab(verified = false)
        val main = tab.main()
        StubBackend.awaitMain { main.ui.noVerifiedLayout.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.ui.answerLayout.visibility)
        assertEquals(View.GONE, main.ui.bottomSheet.visibility)

        runBlocking { backend.dataSource.resendEmail(mapOf("token" to backend.prefs.getString("token")!!)) }
        main.ui.noVerifiedLayout.txtvwVerified.performClick()
        // the list shows once the in-store receipt offers (apm-80) have answered too
        StubBackend.awaitMain { main.ui.answerLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, main.ui.answerLayout.visibility)
        assertEquals(2, main.ui.rvSurvey.adapter!!.itemCount)
    }
}
