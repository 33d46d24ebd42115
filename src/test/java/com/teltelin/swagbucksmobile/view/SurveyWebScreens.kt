package com.teltelin.swagbucksmobile.view

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.utils.GimbalNotification
import com.teltelin.swagbucksmobile.utils.GimbalNotification_MembersInjector
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.SurveyParams

/**
 * Through the app's graph (StartApp's runner): a survey notification (GimbalNotification)
 * opens SurveyWebScreen, which loads the survey signed in through the app's redirect; the page
 * ends the survey through the SurveyDetail deep link or sends the member to the unlocked surveys.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SurveyWebScreens {
    private val backend = StubBackend()
    private val base = backend.base.trimEnd('/')
    private val app = SBmobileApplication.getInstance()

    @Before
    fun signedIn() {
        runBlocking { backend.signUp("survey-web@example.org") }
        val prefs = backend.prefs
        prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_SITE_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_CDN_ROOT, base)
        SplashFragment.loadDomains(prefs)
        // WebUrlBuilder keeps the preferences of the first application of this JVM (one per test here)
        WebUrlBuilder.preferenceManager = prefs
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = backend.stop()

    /** The intent the survey notification opens, as GimbalNotification posts it. */
    private fun notifiedSurvey(link: String): Intent {
        val notification = GimbalNotification()
        GimbalNotification_MembersInjector.injectPreferenceManager(notification, backend.prefs)
        notification.sendGimbalNotification("A survey for you", link, 7)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        return shadowOf(posted.contentIntent).savedIntents.last()
    }

    private fun open(intent: Intent): Pair<SurveyWebScreen, WebView> {
        val screen = Robolectric.buildActivity(SurveyWebScreen::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen to screen.findViewById(R.id.deals_webview)!!
    }

    @Test
    fun aSurveyNotificationOpensTheSurveySignedIn() {
        val survey = "$base/survey?sid=41"
        val intent = notifiedSurvey(survey)
        assertEquals(SurveyWebScreen::class.java.name, intent.component!!.className)

        val (screen, webView) = open(intent)

        assertEquals(app.getString(R.string.lbl_shopping_survey), screen.title.toString())
        val loaded = shadowOf(webView).lastLoadedUrl
        val redirect = Uri.parse(loaded)
        assertEquals("ac-redirect-app", redirect.getQueryParameter("cmd"))
        assertEquals(backend.prefs.getString("token"), redirect.getQueryParameter("mc"))
        assertTrue(loaded, redirect.getQueryParameter("url")!!.startsWith(survey))
        assertEquals("6", shadowOf(webView).lastAdditionalHttpHeaders["_appid"])
    }

    @Test
    fun theSurveyPageEndsTheSurveyWithItsMessage() {
        val (screen, webView) = open(notifiedSurvey("$base/survey?sid=42"))
        val client = shadowOf(webView).webViewClient

        @Suppress("DEPRECATION")
        val handled = client.shouldOverrideUrlLoading(
            webView, "com.teltelin.swagbucksmobile://SurveyDetail?message=Thanks%20for%20answering&p=1&a=25&m=4"
        )

        assertFalse(handled)
        assertTrue(screen.isFinishing)
        assertEquals("Thanks for answering", ShadowToast.getTextOfLatestToast())
        assertEquals("25", SurveyParams.amount)
        assertEquals("1", SurveyParams.statusCode)
        assertEquals("4", SurveyParams.surveyType)
    }

    @Test
    fun aSurveyMessageWithAnEqualsSignIsShownWhole() {
        val (screen, webView) = open(notifiedSurvey("$base/survey?sid=44"))
        val client = shadowOf(webView).webViewClient

        @Suppress("DEPRECATION")
        client.shouldOverrideUrlLoading(
            webView, "com.teltelin.swagbucksmobile://SurveyDetail?message=Thanks%2C%20your%20code%20is%20SB=25&p=1&a=25&m=4"
        )

        assertTrue(screen.isFinishing)
        assertEquals("Thanks, your code is SB=25", ShadowToast.getTextOfLatestToast())
        assertEquals("25", SurveyParams.amount)
    }

    @Test
    fun unlockedSurveysOpenTheSurveysTabOfHome() {
        val (screen, webView) = open(notifiedSurvey("$base/survey?sid=43"))
        val client = shadowOf(webView).webViewClient

        @Suppress("DEPRECATION")
        val handled = client.shouldOverrideUrlLoading(webView, "$base/surveys?unlocked=1")

        assertTrue(handled)
        assertTrue(screen.isFinishing)
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("ANSWER", home.getBundleExtra("deeplink")!!.getString("deeplink_destination"))
    }
}
