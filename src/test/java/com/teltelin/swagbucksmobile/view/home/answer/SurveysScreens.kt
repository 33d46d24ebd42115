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
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.gson.JsonParser
import java.io.File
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
import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity
import com.teltelin.swagbucksmobile.view.home.answer.ui.SurveysTabFragment
import unnamed.PostSurveyStatus
import unnamed.UrlConfig

/**
 * The surveys part's screens as the app starts them, inside Home for a signed-in member. They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SurveysScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private var token = ""

    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** The hosts are destroyed before the compose rule waits for idle (their Compose would never be). */
    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun host(): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        token = runBlocking { backend.signUp("screens@example.org") }
        val activity = StubBackend.startHome().also { controllers += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A survey opens in the survey web view, which loads the survey's page. */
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

    /** The home survey card lists the surveys; the Magic Receipts section starts. */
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

    /** The home feed's Magic Receipts section shows View All in its header, which opens the Magic Receipts tab. */
    @Test
    fun theMagicReceiptsSectionsViewAllOpensTheMagicReceiptsTab() {
        // the section and the tab show for a member in a Magic Receipts country
        backend.prefs.save("country_code", "US")
        val activity = host()
        val description = activity.getString(R.string.turn_your_receipts_into_sb)
        StubBackend.awaitMain { shown(description) }
        // the header's action sits just before the section's description
        val below = compose.onNode(hasText(description)).fetchSemanticsNode()
        val siblings = below.parent!!.children
        val action = siblings[siblings.indexOfFirst { it.id == below.id } - 1]
        assertEquals(listOf(activity.getString(R.string.lbl_view_all)),
            action.config.getOrNull(SemanticsProperties.Text)?.map { it.text })

        compose.onNode(SemanticsMatcher("the header's action") { it.id == action.id })
            .performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        StubBackend.awaitMain { activity.navController.currentDestination?.id == R.id.nav_magic_receipts }
        assertEquals(R.id.nav_magic_receipts, activity.navController.currentDestination?.id)
    }

    /**
     * The Answer tab (the first commit's SurveysTabScreen) lists the member's surveys;
     * a tapped survey opens in the survey web view, and a page that disqualifies the member sends them
     * back to the tab (surveys?unlocked=1), which tells the SB got for trying. Once the member's
     * profile is complete, the tab sends the member, phone and email not verified, to verification.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAnswerTabListsTheSurveysAndOpensOne() {
        val activity = host()
        activity.navController.navigate(R.id.navigation_answer_tab)
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveysTabFragment }
        assertEquals(R.id.surveysMainFragment, activity.navController.currentDestination?.id)
        val s1 = activity.getString(R.string.survey_id, "S-1")
        StubBackend.awaitMain { shown(s1) && shown(activity.getString(R.string.survey_id, "S-2")) }
        assertTrue(shown(activity.getString(R.string.s_currency, 120.toFormattedCurrency())))
        save(activity, "surveys-tab")

        compose.onNodeWithText(s1).performClick()
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveyWebViewFragment }
        val web = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SurveyWebViewFragment
        val webView = web.requireView().findViewById<android.webkit.WebView>(R.id.webview)
        val back = backend.base + "surveys?unlocked=1&m=7&a=3"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, StubBackend.webRequest(back)))
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveysTabFragment }
        StubBackend.awaitMain { shown(activity.getString(R.string.you_earned_sb, 3)) && shown(s1) }
        assertTrue(shown(activity.getString(R.string.we_appreciate_your_time_and_efforr)))

        val account = backend.server.store().byToken(token)
        for (q in backend.server.store().obj("profileQuestions").getAsJsonArray("items")) {
            account.profileAnswers[q.asJsonObject.get("question_id").asLong] = 0L
        }
        activity.navController.navigate(R.id.navigation_answer_tab) // the tab loads the member's status again
        StubBackend.awaitMain { compose.waitForIdle(); activity.navController.currentDestination?.id != R.id.surveysMainFragment }
        assertEquals(R.id.navigation_account_verify, activity.navController.currentDestination?.parent?.id)
    }

    /** Activating the tab's swag-up (apm-122) refreshes the member's swag-ups from the server. */
    @Test
    fun activatingTheTabsSwagUpRefreshesIt() {
        backend.server.store().arr("boosts").add(JsonParser.parseString(
            """{"id": 2, "amount": "5 SB", "terms": "5 SB more a survey", "ctacopy": "Activate", "tag": "ANSWER", "swaguptype": "answer", "days": 3}"""))
        val activity = host()
        activity.navController.navigate(R.id.navigation_answer_tab)
        val activate = activity.getString(R.string.activate_now)
        StubBackend.awaitMain { shown("5 SB") && shown(activate) }

        compose.onNodeWithText(activate).performClick()
        StubBackend.awaitMain { !shown(activate) } // the swag-up is AVAILABLE in the refreshed state
        assertEquals(setOf(2), backend.server.store().byToken(token).activeSwagups)
    }

    /** Saves what [activity] shows as target/surveys/[name].png (as StartApp saves its screens). */
    private fun save(activity: android.app.Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/surveys/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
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

    /** The profile survey is answered question by question, and the last answer awards the SB. */
    @Test
    fun theProfileSurveyIsAnsweredToTheAward() {
        host()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = Robolectric.buildActivity(AnswerProfileSurveyActivity::class.java).setup().also { controllers += it }.get()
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
