package com.teltelin.swagbucksmobile.view.home.shop

import android.os.Looper
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.teltelin.swagbucksmobile.StartApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortafen.m2m.M2MBeaconMonitor
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.view.View
import android.webkit.WebView
import android.net.Uri
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import org.junit.Assert.assertFalse
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity
import org.junit.Assert.assertEquals
import com.teltelin.swagbucksmobile.view.shoprefactored.ShopFragmentRefactored
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import unnamed.MoreWaysToSaveItem
import unnamed.ApiDomains
import com.nortafen.m2mss.data.M2MScanState
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog

/**
 * The shop part's screens as the app starts them. They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopScreens {

    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * What the scan screens stand on as the app reaches them: a signed-in member and InMarket set
     * up. The app's InMarket token is withheld from the source (a placeholder the SDK rejects), so
     * the test sets the SDK up with an app id of its own, as initLocationServices would.
     */
    private fun signedInWithScanSense() {
        runBlocking { backend.signUp("scan.member@example.org") }
        M2MBeaconMonitor.initApplicationWithListener(
            ApplicationProvider.getApplicationContext(), "0f8fad5b-d9cb-469f-a165-70867728950e", null
        )
    }

    /** The scan screen opens on ScanMainFragment, and with no store list it moves on to picking the store. */
    @Test
    fun scanOpensOnItsMainScreenThenThePickStoreScreen() {
        signedInWithScanSense()
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.scan_container)
        assertTrue(main is ScanMainFragment)

        (main as ScanMainFragment).showScanScreen(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.childFragmentManager.findFragmentById(R.id.container) is ScanFragment)
    }

    /**
     * Leaving a store's select-to-scan screen ("scan again") destroys its view, and with it its
     * scan listener: a failed scan that the SDK reports afterwards opens no dialog from it.
     */
    @Test
    fun aScanResultAfterTheSelectScreenWasLeftOpensNoDialogFromIt() {
        signedInWithScanSense()
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.scan_container) as ScanMainFragment
        main.showScanScreen(InMarketStores().apply { id = 7; storeJSON = "{}" })
        shadowOf(Looper.getMainLooper()).idle()
        val select = main.childFragmentManager.findFragmentById(R.id.container) as SelectToScanFragment
        main.showScanScreen(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(select.view)

        M2MScanState.getInstance().listener.onFailedScan("7", JSONObject(), JSONObject())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * When the remote config gives the shop that form, the shop tab (push code 27) shows the shop's
     * web page (at the path it names, on the stand-in's site) in its Capacitor web view. Links to the
     * screen's allowed hosts load in it (ShopRedirectPlugin); any other host goes to the browser.
     */
    @Test
    fun theShopTabShowsTheShopPageInItsWebView() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("screensConfig" to """{"screens":[{"id":"SHOP","type":"CAPACITOR",
            "path":"/shop","allowedDomains":["*.partner.example","deals.example"]}]}"""))
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN, PrefernceConstant.PREF_KEY_SITE_ORIGIN)) {
            backend.prefs.save(key, base)
        }
        ApiDomains.preferenceManager = backend.prefs
        runBlocking { backend.signUp("web.shop@example.org") }
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.setPushSelectedTab(27, 0) // the shop's push code
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is ShopFragment }
        val view = activity.navHostFragment.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.capacitorWebView)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.composeView)!!.visibility)
        val webView = view.findViewById<WebView>(R.id.webview)!!
        val web = shadowOf(webView)
        // signed in through the site's app redirect, with the shop page as its target
        assertTrue(web.lastLoadedUrl, Uri.parse(web.lastLoadedUrl).getQueryParameter("url")!!.startsWith("$base/shop"))

        fun open(url: String) = web.webViewClient.shouldOverrideUrlLoading(webView, StubBackend.webRequest(url, gesture = true))
        for (page in listOf("https://www.partner.example/store", "https://deals.example/today")) {
            assertTrue(page, open(page))
            assertEquals(page, web.lastLoadedUrl)
        }
        // a host the screen does not allow: not loaded, handed to the browser
        assertTrue(open("https://elsewhere.example/page"))
        assertEquals("https://elsewhere.example/page", shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * "more ways to save" gift cards open the gift-card page in the in-app web view, signed
     * in through the site's app redirect with the page as its target.
     */
    @Test
    fun giftCardsOpenInTheWebViewThroughTheAppRedirect() {
        runBlocking { backend.signUp("giftcards@example.org") }
        SplashFragment.GIFTCARDS_URL = "https://example.org/giftcards"
        val activity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        val shop = ShopFragmentRefactored()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shop).commitNow()

        shop.onMoreWaysToSaveClick(MoreWaysToSaveItem.GIFT_CARDS)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, web.component?.className)
        val url = web.getStringExtra("inapp-webview-url")!!
        assertTrue(url, url.contains("cmd=ac-redirect-app") && url.contains("giftcards"))
    }
}
