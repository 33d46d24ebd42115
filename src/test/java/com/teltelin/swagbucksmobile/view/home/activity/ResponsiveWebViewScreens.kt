package com.teltelin.swagbucksmobile.view.home.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.webkit.WebView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * ResponsiveWebViewActivity shows an offer's page in its web view, with the app's headers,
 * against the stand-in server. Injected by the generated graph.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ResponsiveWebViewScreens {
    private val backend = StubBackend()
    private val offer get() = backend.base.trimEnd('/') + "/offer/9"

    @Before
    fun setUp() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        SplashFragment.loadDomains(backend.prefs)
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        runBlocking { backend.signUp("offers@example.org") }
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(intent: Intent): Pair<ResponsiveWebViewActivity, WebView> {
        val activity = Robolectric.buildActivity(ResponsiveWebViewActivity::class.java, intent).setup().get()
        return activity to activity.findViewById(R.id.deals_webview)!!
    }

    /** An offer opens inside the member's session redirect, sent with the app's id and version headers. */
    @Test
    fun anOfferOpensInTheSessionRedirectWithTheAppHeaders() {
        val (_, web) = open(Intent(backend.app, ResponsiveWebViewActivity::class.java).putExtra("key_offer_url", offer))
        val loaded = shadowOf(web).lastLoadedUrl
        assertEquals(offer, Uri.parse(loaded).getQueryParameter("url")!!.substringBefore("?"))
        assertEquals("6", shadowOf(web).lastAdditionalHttpHeaders["_appid"])
    }

    /** A RevU offer's own link is loaded as it is; a page that reports an under-age member asks to sign out. */
    @Test
    fun aRevUOfferLoadsItsOwnLinkAndAnUnderAgePageAsksToSignOut() {
        val (activity, web) = open(Intent(backend.app, ResponsiveWebViewActivity::class.java)
            .putExtra("key_offer_url", offer).putExtra("RevU", true))
        assertEquals(offer, shadowOf(web).lastLoadedUrl)

        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$offer/under-age"))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
        assertFalse(activity.isFinishing)
    }
}
