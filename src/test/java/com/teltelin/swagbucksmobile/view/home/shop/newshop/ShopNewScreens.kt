package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import unnamed.MoreWaysToSaveItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The newer shop tab: ShopRootFragmentNew with its Online page (ShopFragmentNew: featured
 * offers pager, favourites row) and, in the Magic Receipts countries, the in-store page. Nothing in
 * the build starts the tab (its dagger-android starter is gone), so it is hosted in Home as
 * ShopRootScreens hosts the older one, against the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopNewScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** A signed-up member on the stand-in server, with or without a network; then Home. */
    private fun home(email: String, online: Boolean): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp(email) }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shopTab(country: String, online: Boolean = true): Pair<ShopRootFragmentNew, ShopFragmentNew> {
        val activity = home("shop-new@example.org", online)
        backend.prefs.save("country_code", country)
        val tab = ShopRootFragmentNew()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The Online page loads once it is shown, a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val online = tab.childFragmentManager.fragments.filterIsInstance<ShopFragmentNew>().single()
        return tab to online
    }

    private fun ShopRootFragmentNew.titles() =
        (0 until shopRootBinding.tabs.tabCount).map { shopRootBinding.tabs.getTabAt(it)!!.text.toString() }

    /** Outside the Magic Receipts countries there is one tab; offline, the Online page shows its no-offers page instead of the pager. */
    @Test
    fun offlineTheOnlinePageShowsNoOffers() {
        val (tab, online) = shopTab("FR", online = false)
        assertEquals(listOf("Online"), tab.titles())
        val view = online.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.shop_popular_viewpager)!!.visibility)
        assertEquals(0, online.mPopularAdapter.count)
    }

    /**
     * On the later Online page (newshop/ShopFragment, on ShopViewModel): the member's stores
     * fill the favourites row, and "more ways to save" prescriptions open the page signed in through
     * the app redirect.
     */
    @Test
    fun theLaterOnlinePageShowsFavouritesAndOpensPrescriptions() {
        val activity = home("shop-later@example.org", online = true)
        backend.server.store().byEmail("shop-later@example.org").favMerchants.addAll(listOf("201", "203"))
        backend.prefs.save("country_code", "US")
        backend.prefs.save("PRESCRIPTIONS", "1")
        SplashFragment.prescriptionsUrl = "https://example.org/rx"
        val shop = ShopFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shop).commitNow()
        val favourites = shop.requireView().findViewById<RecyclerView>(R.id.favReycler)!!
        StubBackend.awaitMain { favourites.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, favourites.visibility)

        val viewModel = ViewModelProvider(activity)[ShopViewModel::class.java]
        assertTrue(MoreWaysToSaveItem.PRESCRIPTIONS in viewModel.uiState.value.moreWaysToSaveItems)
        viewModel.handleMoreWaysToSaveClick(MoreWaysToSaveItem.PRESCRIPTIONS)
        StubBackend.awaitMain { shadowOf(activity).peekNextStartedActivity()?.component?.className == InAppWebView::class.java.name }
        val url = shadowOf(activity).nextStartedActivity.getStringExtra("inapp-webview-url")!!
        assertTrue(url, url.contains("cmd=ac-redirect-app") && url.contains("rx"))
    }
}
