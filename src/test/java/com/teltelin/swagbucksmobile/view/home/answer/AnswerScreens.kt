package com.teltelin.swagbucksmobile.view.home.answer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.answer.ui.SurveysTabFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The screen after a survey as the app reaches it: the survey web view, told by the
 * survey page how the survey ended, opens SurveySuccessFragment, which goes back to the Answer tab.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class AnswerScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun host(): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("answer@example.org") }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens a survey in the web view and lets the survey page report its end (the SurveyDetail link). */
    private fun finishSurvey(activity: HomeActivity, query: String): SurveySuccessFragment {
        val url = backend.base.trimEnd('/') + "/survey?sid=S-1"
        activity.navController.navigate(R.id.action_global_surveyWebViewFragment, bundleOf("url" to url))
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveyWebViewFragment }
        val web = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SurveyWebViewFragment
        val webView = web.requireView().findViewById<WebView>(R.id.webview)
        val end = "com.teltelin.swagbucksmobile://SurveyDetail?message=Thanks&$query"
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, StubBackend.webRequest(end))
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveySuccessFragment }
        assertEquals(R.id.surveySuccessFragment, activity.navController.currentDestination?.id)
        return activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SurveySuccessFragment
    }

    /** A completed survey (status 1) shows the SB earned and offers to try next; Finish returns to the Answer tab. */
    @Test
    fun aCompletedSurveyShowsTheRewardAndOffersThenReturnsToTheAnswerTab() {
        val activity = host()
        val success = finishSurvey(activity, "p=1&a=40&m=4")
        val root = success.requireView()
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.discoverContainer).visibility)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.successContainer).visibility)
        assertTrue(root.requireViewById<TextView>(R.id.textView2).text.contains("40"))
        val offers = root.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offersRecyclerView)
        StubBackend.awaitMain { (offers.adapter?.itemCount ?: 0) > 0 }
        assertTrue(offers.adapter!!.itemCount <= 3)

        root.requireViewById<View>(R.id.finishButton).performClick()
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveysTabFragment }
        assertEquals(R.id.surveysMainFragment, activity.navController.currentDestination?.id)
    }

    /** By the code the survey ends with: the reward text, the plain "completed" text (0), and the rating prompt (50 and up, until rated). */
    @Test
    fun theSuccessScreenFollowsTheEndCode() {
        val activity = host()
        var root = finishSurvey(activity, "p=7&a=25&m=16").requireView()
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.successContainer).visibility)
        assertTrue(root.requireViewById<TextView>(R.id.sbTV).text.contains("25"))
        assertEquals(View.GONE, root.requireViewById<View>(R.id.surveyCompletedView).visibility)
        root.requireViewById<View>(R.id.answerMoreButton).performClick()
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveysTabFragment }

        root = finishSurvey(activity, "p=0&a=10&m=35").requireView()
        assertEquals(activity.getString(R.string.success_you_completed_a_survey), root.requireViewById<TextView>(R.id.sbTV).text.toString())
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.surveyCompletedView).visibility)

        finishSurvey(activity, "p=55&a=30&m=43")
        val rating = ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(rating.isShowing)
        rating.findViewById<View>(R.id.llRatingStar)!!.performClick()
        assertFalse(rating.isShowing)
        assertTrue(backend.prefs.getBoolean("PREF_RATING_FIRST_TIME", false))
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.data.toString() == "market://details?id=" + activity.packageName })
    }
}
