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
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity
import org.junit.Assert.assertEquals
import com.teltelin.swagbucksmobile.view.shoprefactored.ShopFragmentRefactored
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import unnamed.MoreWaysToSaveItem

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

    /** Job 34: the scan screen opens on ScanMainFragment, and with no store list it moves on to picking the store. */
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
     * Job 29: the shop tab shows the shop's web page in its Capacitor web view when the remote
     * config gives the screen that form, at the path it names on the app's site.
     */
    @Test
    fun theShopTabShowsTheShopPageInItsWebView() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("screensConfig" to "{\"screens\":[{\"id\":\"SHOP\",\"type\":\"CAPACITOR\",\"path\":\"/shop\"}]}"))
        val activity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        val shop = ShopFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shop).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = shop.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.capacitorWebView)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.composeView)!!.visibility)
        val page = shadowOf(view.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(page, page.contains("shop"))
    }

    /**
     * Job 30: "more ways to save" gift cards open the gift-card page in the in-app web view, signed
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
