package com.teltelin.swagbucksmobile.view.home.answer

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.magic.ui.HomeMagicReceiptsFragment
import com.teltelin.swagbucksmobile.view.home.home.survey.HomeSurveyFragmentNew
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RuntimeEnvironment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity
import com.teltelin.swagbucksmobile.view.home.answer.ui.SurveysTabFragment
import com.teltelin.swagbucksmobile.viewmodel.AnswerViewModel
import unnamed.PostSurveyStatus
import unnamed.UrlConfig

/**
 * The surveys part's screens as the app starts them, inside Home for a signed-in member. They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SurveysScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun host(): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("screens@example.org") }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Job 26: a survey opens in the survey web view, which loads the survey's page. */
    @Test
    fun aSurveyOpensInTheSurveyWebView() {
        val activity = host()
        val url = backend.base.trimEnd('/') + "/survey?sid=S-1"
        activity.navController.navigate(R.id.action_global_surveyWebViewFragment, bundleOf("url" to url))
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveyWebViewFragment }
        val fragment = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SurveyWebViewFragment
        val webView = fragment.requireView().findViewById<android.webkit.WebView>(R.id.webview)
        StubBackend.awaitMain { shadowOf(webView).lastLoadedUrl != null }
        // The page goes through the signed-in token redirect, which carries it encoded.
        assertTrue(android.net.Uri.decode(shadowOf(webView).lastLoadedUrl).contains("/survey?sid=S-1"))
    }

    /** Jobs 25 and 33: the home survey card lists the surveys; the Magic Receipts section starts. */
    @Test
    fun theHomeSurveyCardAndMagicReceiptsSectionStart() {
        val activity = host()
        val surveys = HomeSurveyFragmentNew()
        val receipts = HomeMagicReceiptsFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, surveys)
            .add(android.R.id.content, receipts)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(surveys.requireView() is ComposeView)
        assertTrue(receipts.requireView() is ComposeView)
        assertTrue(surveys.analyticsService != null && receipts.analyticsService != null)
    }

    /** Job 25: the Answer tab lists the member's surveys, and a survey opens in the survey web view. */
    @Test
    fun theAnswerTabListsTheSurveysAndOpensOne() {
        val activity = host()
        activity.navController.navigate(R.id.navigation_answer_tab)
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveysTabFragment }
        val tab = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SurveysTabFragment
        assertEquals(R.id.surveysMainFragment, activity.navController.currentDestination?.id)
        val vm = ViewModelProvider(tab)[AnswerViewModel::class.java]
        StubBackend.awaitMain { vm.surveyData.value?.getOrNull() != null }
        val surveys = vm.surveyData.value!!.getOrThrow().surveys
        assertEquals(listOf("Shopping habits", "Travel plans"), surveys.map { it.name })

        tab.onSurveyClicked(surveys[0])
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveyWebViewFragment }
        assertTrue(activity.navController.currentDestination?.id == R.id.surveyWebViewFragment)
    }

    /** Rules of the tab: the message after a survey, by status, and how a survey link is completed. */
    @Test
    fun postSurveyMessagesAndSurveyLinks() {
        val activity = host()
        activity.navController.navigate(R.id.navigation_answer_tab)
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveysTabFragment }
        val tab = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SurveysTabFragment

        val review = tab.resolveSurveyMessage(34, 40)
        assertEquals(PostSurveyStatus.UNDER_REVIEW_MESSAGE, review)
        assertEquals(40, review.earnedAmount)
        assertEquals(PostSurveyStatus.NO_MESSAGE, tab.resolveSurveyMessage(16, 10))
        val dq = tab.resolveSurveyMessage(7, 3)
        assertEquals(PostSurveyStatus.DQ_MESSAGE, dq)
        assertEquals(3, dq.earnedAmount)

        assertEquals(UrlConfig.baseUrl + "/surveys/s?a=1", tab.buildSurveyUrl("surveys/s?a=1"))
        assertEquals(UrlConfig.baseUrl + "/s?a=1", tab.buildSurveyUrl("/s?a=1"))
        val memberId = tab.prefManager.getString("member_id_key")
        assertEquals("https://x.example/s?a=1&memberid=$memberId", tab.buildSurveyUrl("https://x.example/s?a=\"1\"", false))
    }

    /** Job 27: the profile survey is answered question by question, and the last answer awards the SB. */
    @Test
    fun theProfileSurveyIsAnsweredToTheAward() {
        host()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = Robolectric.buildActivity(AnswerProfileSurveyActivity::class.java).setup().get()
        val question = activity.requireViewById<android.widget.TextView>(R.id.questionTV)
        StubBackend.awaitMain { question.text.toString() == "What is your employment status?" }
        assertEquals(3, activity.adapter!!.itemCount)

        // nothing picked: the answer is asked for
        activity.requireViewById<View>(R.id.nextBtn).performClick()
        assertEquals(activity.getString(R.string.option_slection_text), ShadowToast.getTextOfLatestToast())

        // single choice: the second pick replaces the first
        activity.adapter!!.select(0)
        activity.adapter!!.select(1)
        assertEquals(listOf(12L), activity.adapter!!.getSelectedAnswerIds())
        activity.requireViewById<View>(R.id.nextBtn).performClick()
        StubBackend.awaitMain { question.text.toString() == "Do you own a car?" }

        activity.adapter!!.select(0)
        activity.requireViewById<View>(R.id.nextBtn).performClick()
        val celebration = activity.requireViewById<View>(R.id.surveyCelebration)
        StubBackend.awaitMain { celebration.visibility == View.VISIBLE }
        assertTrue(activity.requireViewById<android.widget.TextView>(R.id.sbTV).text.contains("5"))

        // no question is left after the award
        activity.requireViewById<View>(R.id.answerMoreBtn).performClick()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.notQuesAboutMeLayout).visibility)
        assertEquals(View.GONE, celebration.visibility)
    }
}
