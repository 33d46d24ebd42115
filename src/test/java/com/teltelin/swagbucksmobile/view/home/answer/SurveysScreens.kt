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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The surveys part's screens as the app starts them, inside Home for a signed-in member. They need
 * the generated singleton component (the dagger pass over AppHiltComponents), so the class is named
 * to run only with -Dtest=SurveysScreens, like StartApp. Not passing yet: Home does not start in
 * the staged graph until HomeActivityViewModel's module is in it (another part's).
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
}
