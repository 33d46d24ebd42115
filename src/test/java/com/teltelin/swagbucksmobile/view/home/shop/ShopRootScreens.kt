package com.teltelin.swagbucksmobile.view.home.shop

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.nortafen.m2m.M2MBeaconMonitor
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.config.Configuration
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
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
 * The older shop tab: ShopRootFragment with its Online, Magic Receipts (InStoreFragment)
 * and Scan pages. Its starter (the legacy TabHelper's home pager) is not in the build, so the tab is
 * hosted in Home as that pager would, against the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopRootScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun shopTab(country: String, online: Boolean = true): Pair<HomeActivity, ShopRootFragment> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("shop-root@example.org") }
        // The Scan page sets InMarket on; the app's InMarket token is withheld (see ShopScreens).
        M2MBeaconMonitor.initApplicationWithListener(backend.app, "0f8fad5b-d9cb-469f-a165-70867728950e", null)
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        backend.prefs.save("country_code", country)
        val tab = ShopRootFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to tab
    }

    private fun ShopRootFragment.titles() = (0 until binding.tabs.tabCount).map { binding.tabs.getTabAt(it)!!.text.toString() }

    /** A US member gets the Magic Receipts page; choosing it shows the in-store page through the member's token redirect. */
    @Test
    fun theMagicReceiptsTabOpensTheInStorePage() {
        val (activity, tab) = shopTab("US")
        assertEquals(listOf("Online", "MAGIC RECEIPTS", "Scan"), tab.titles())
        backend.prefs.save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 5L)

        tab.binding.tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tab.binding.shopTabsViewpager.currentItem)
        assertTrue(activity.isInstoreTab)
        assertEquals(0L, backend.prefs.getLong("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP"))

        val inStore = tab.childFragmentManager.fragments.filterIsInstance<InStoreFragment>().single()
        val web = shadowOf(inStore.requireView().findViewById<WebView>(R.id.inwebView)!!)
        val page = AppUtility.escapeURIPathParam(Configuration.InStore_URL) + "/appid=6"
        val expected = AppConstants.TOKEN_REDIRECT_URL + "&mc=" + backend.prefs.getString("token") + "&url=" + page + "&sig="
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(expected))
        assertEquals("6", web.lastAdditionalHttpHeaders["_appid"])
        // The web page's back history is the tab's own: with none, the host handles back.
        assertTrue(tab.isInStore())
    }

    /** Elsewhere the tab has no Magic Receipts page, and a request for page 1 lands on Online, not on Scan. */
    @Test
    fun outsideTheMagicReceiptsCountriesPageOneFallsBackToOnline() {
        val (_, tab) = shopTab("FR")
        assertEquals(listOf("Online", "Scan"), tab.titles())
        tab.binding.tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tab.binding.shopTabsViewpager.currentItem)

        tab.setShopTab(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, tab.binding.shopTabsViewpager.currentItem)
    }

    /** Offline the in-store page is not asked for: the page says there is no network. */
    @Test
    fun offlineTheInStorePageSaysThereIsNoNetwork() {
        val (activity, tab) = shopTab("CA", online = false)
        val inStore = tab.childFragmentManager.fragments.filterIsInstance<InStoreFragment>().single()
        val view = inStore.requireView()
        assertEquals(View.GONE, view.findViewById<WebView>(R.id.inwebView)!!.visibility)
        val empty = view.findViewById<android.widget.TextView>(R.id.listview_empty_view_shop)!!
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(activity.getString(R.string.msg_network_unavailable), empty.text.toString())
    }
}
