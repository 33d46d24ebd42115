package com.teltelin.swagbucksmobile.view.home.answer

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.view.home.fragment.AnswerFragment
import com.teltelin.swagbucksmobile.view.home.fragment.CategoriesCache
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The legacy answer tab's survey screen: AnswerActivity with AnswerFragment's web view.
 * Its starter, the legacy AnswerTabFragment, opens it through HomeNavigationController (AnswerTabScreens
 * covers that tap); here it is started directly, with the bundle its starter puts under key_tag.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class LegacyAnswerScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun start(url: String, online: Boolean): Activity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        if (backend.prefs.getString("token").isNullOrEmpty()) runBlocking { backend.signUp("legacy-answer@example.org") }
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val intent = Intent(app, AnswerActivity::class.java)
            .putExtra(app.getString(R.string.key_tag), bundleOf("url" to url))
        val activity = Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun WebView.follow(link: String): Boolean = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, StubBackend.webRequest(link))

    /** The survey opens in the web view through the member's token redirect, signed, with the app headers. */
    @Test
    fun aSurveyOpensThroughTheTokenRedirect() {
        val url = backend.base.trimEnd('/') + "/survey?sid=S-1"
        val activity = start(url, online = true)
        val fragment = activity.supportFragmentManager().findFragmentById(R.id.container) as AnswerFragment
        val web = shadowOf(fragment.requireView().requireViewById<WebView>(R.id.webview))
        val token = backend.prefs.getString("token")
        val expected = AppConstants.TOKEN_REDIRECT_URL + "&mc=" + token + "&url=" + AppUtility.escapeURIPathParam(url) + "&sig="
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(expected))
        assertTrue(web.lastLoadedUrl.startsWith(backend.base.trimEnd('/') + "/?cmd=ac-redirect-app"))
        assertEquals("6", web.lastAdditionalHttpHeaders["_appid"])
    }

    /** The page's end link keeps its message for the answer list and closes the screen; offline no page opens and a warning shows. */
    @Test
    fun theEndLinkKeepsItsMessageAndOfflineNothingOpens() {
        val activity = start(backend.base.trimEnd('/') + "/survey?sid=S-2", online = true)
        val fragment = activity.supportFragmentManager().findFragmentById(R.id.container) as AnswerFragment
        val webView = fragment.requireView().requireViewById<WebView>(R.id.webview)
        assertFalse(webView.follow("com.teltelin.swagbucksmobile://SurveyDetail?message=You%20earned%2040%20SB"))
        assertEquals("You earned 40 SB", CategoriesCache.web_txt_mess)
        assertEquals(View.INVISIBLE, webView.visibility)
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(activity.isFinishing)
        CategoriesCache.web_txt_mess = ""

        val offline = start(backend.base.trimEnd('/') + "/survey?sid=S-3", online = false)
        assertNull(offline.supportFragmentManager().findFragmentById(R.id.container))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun Activity.supportFragmentManager() = (this as AnswerActivity).supportFragmentManager
}
