package com.teltelin.swagbucksmobile.view.home.shop

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.teltelin.swagbucksmobile.view.home.shop.newshop.FragmentTopDeals
import androidx.navigation.fragment.NavHostFragment
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.view.shoprefactored.ShopFragmentRefactored
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopFragmentNew
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopRootFragmentNew
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 30 on the Compose shop (the shop tab's native form: ShopFragment's ShopScreen on
 * ShopViewModel) and the newer shop's pager, in Home against the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopComposeScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    /** Home for a member signed up on the stand-in server (none when [email] is null), online. */
    private fun home(email: String?): HomeActivity {
        online(email)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun online(email: String?) {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        if (email != null) runBlocking { backend.signUp(email) }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The shop tab lists the stand-in's stores in its rows; a store tap opens that store's page. */
    @Test
    fun theShopListsTheStoresAndATapOpensTheStore() {
        val activity = home("compose.shop@example.org")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.nav_shop)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Corner Books").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Bright Electronics").fetchSemanticsNodes().isNotEmpty())

        // the store card's click, as a tap (or a screen reader) gives it
        compose.onAllNodesWithText("Corner Books")[0].performSemanticsAction(SemanticsActions.OnClick)
        StubBackend.awaitMain { nav.currentDestination?.id == R.id.merchant_detail_fragment }
        assertEquals(R.id.merchant_detail_fragment, nav.currentDestination?.id)
        assertEquals("201", nav.currentBackStackEntry!!.arguments!!.getString("key_merchant_id"))
    }

    /** Job 31 on the Compose shop: its Top Deals card shows the stand-in's deals (apm-132); a deal tap opens its page. */
    @Test
    fun theShopShowsTheTopDealsAndADealTapOpensIt() {
        val activity = home("compose.deals@example.org")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.nav_shop)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("14-inch Chromebook, 4GB memory").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Computers & Tablets").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Audio").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Spend \$50 and earn 500 SB on top deals").fetchSemanticsNodes().isNotEmpty())

        compose.onAllNodesWithText("14-inch Chromebook, 4GB memory")[0].performSemanticsAction(SemanticsActions.OnClick)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, started.component?.className)
        assertEquals(backend.base.trimEnd('/') + "/shop/203", started.getStringExtra("inapp-webview-url"))
    }

    /** The refactored shop tab (ShopNavHost) shows the same store rows. */
    @Test
    fun theRefactoredShopListsTheStores() {
        online("refactored.shop@example.org")
        val activity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ShopFragmentRefactored()).commitNow()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bright Electronics").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Without a session the stand-in refuses the lists: the rows stay empty and the spinner stops. */
    @Test
    fun signedOutTheRowsStayEmptyAndTheRefreshEnds() {
        val activity = home(null)
        val viewModel = ViewModelProvider(activity)[ShopViewModel::class.java]
        viewModel.refreshShop()
        StubBackend.awaitMain { !viewModel.uiState.value.isRefreshing }
        assertFalse(viewModel.uiState.value.isRefreshing)
        assertTrue(viewModel.uiState.value.popularStores.isEmpty() && viewModel.uiState.value.favoriteStores.isEmpty())
    }

    /** The newer shop's Online page keeps its featured pager through a second load of its lists. */
    @Test
    fun theOnlinePagerSurvivesASecondRefresh() {
        val activity = home("shop-twice@example.org")
        backend.prefs.save("country_code", "FR")
        val tab = ShopRootFragmentNew()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val online = tab.childFragmentManager.fragments.filterIsInstance<ShopFragmentNew>().single()
        StubBackend.awaitMain { online.mPopularAdapter.count == 3 }

        online.setMenuVisibility(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        StubBackend.awaitMain { online.childFragmentManager.fragments.size >= 2 }
        assertEquals(3, online.mPopularAdapter.count)
    }

    /**
     * Job 31: a store whose id starts with 10768 shows the weekly top deals (apm-132) on its page, for
     * a US member. The store is added to the stand-in's stores here: the seed's three stores are
     * counted by other tests.
     */
    @Test
    fun aTopDealsStoreShowsTheTopDeals() {
        online("top.deals@example.org")
        backend.server.store().arr("merchants").add(JsonParser.parseString(
            """{"merchantID": "107681", "merchantName": "Weekly Deals", "cashback": 1.0, "sale": 0, "categories": [], "button": false,
               "description": "", "terms": [], "coupons": [], "deals": []}"""))
        backend.prefs.save("country_code", "US")
        val intent = Intent(backend.app, MerchantDetailActivity::class.java).putExtra("key_merchant_id", "107681")
        val activity = Robolectric.buildActivity(MerchantDetailActivity::class.java, intent).setup().get()
        StubBackend.awaitMain { activity.supportFragmentManager.findFragmentById(R.id.frame_top_deals) != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_top_deals) is FragmentTopDeals)
    }
}
