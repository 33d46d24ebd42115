package com.teltelin.swagbucksmobile.view.home.discover

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment
import com.teltelin.swagbucksmobile.view.home.discover.ui.HomeDiscoverFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.HomeDiscoverFragmentState
import unnamed.GameOffer

/**
 * The discover part's screens inside Home for a signed-in member, against the
 * stand-in backend. They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class DiscoverScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    /**
     * The host is destroyed and the main looper drained before the next test: a reply that lands
     * after a test (the offer wall, apm-14) would otherwise write Compose state whose apply
     * notification is posted to a main looper that Robolectric then clears, and Compose's global
     * snapshot manager, left waiting for that post, never applies later writes, so the next test's
     * Compose never goes idle.
     */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun host(): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("discover@example.org") }
        val activity = StubBackend.startHome().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private inline fun <reified T> HomeActivity.openScreen(id: Int, args: android.os.Bundle? = null): T {
        navController.navigate(id, args)
        StubBackend.awaitMain { navHostFragment.childFragmentManager.primaryNavigationFragment is T }
        return navHostFragment.childFragmentManager.primaryNavigationFragment as T
    }

    /** A promo takes over the discover tab in its web view, with a back button; leaving it brings the offers back. */
    @Test
    fun aPromoTakesOverTheDiscoverTabUntilTheMemberLeavesIt() {
        val activity = host()
        val discover = activity.openScreen<DiscoverFragment>(R.id.navigation_discover_tab, bundleOf("selectedTab" to "1"))
        val web = discover.requireView().findViewById<View>(R.id.capacitorWebView)!!
        val native = discover.requireView().findViewById<View>(R.id.composeView)!!
        assertEquals(1, discover.getSelectedTab())
        assertEquals(View.GONE, web.visibility)
        assertEquals(View.VISIBLE, native.visibility)

        val home = ViewModelProvider(activity)[HomeActivityViewModel::class.java]
        discover.loadPendingPromo(backend.base.trimEnd('/') + "/promo/spring")
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, native.visibility)
        assertTrue(home.topAppBarState.value.showPromoBackButton)

        home.emitExitPromoContent()
        StubBackend.awaitMain { native.visibility == View.VISIBLE }
        assertEquals(View.GONE, web.visibility)
        assertFalse(home.topAppBarState.value.showPromoBackButton)
    }

    /** A member whose phone is not verified is sent to verification instead of the offer. */
    @Test
    fun anUnverifiedMemberIsSentToPhoneVerification() {
        val activity = host()
        val detail = activity.openScreen<CommonOfferDetailFragment>(R.id.commonOfferDetailFragment, bundleOf("key_offer_placement_id" to "7"))
        detail.onGetNow(GameOffer(id = 7, header = "Puzzle Quest", requireVerification = true), "https://example.org/go/7", false)
        StubBackend.awaitMain { activity.navController.currentDestination?.id != R.id.commonOfferDetailFragment }
        assertEquals(R.id.verify_your_account_main_fragment, activity.navController.currentDestination!!.id)
        assertEquals(true, activity.navController.currentBackStackEntry!!.arguments!!.getBoolean("isGamingVerification"))
    }

    /** A verified member starts a one-goal offer in the browser; back leaves the detail page. */
    @Test
    fun aVerifiedMemberStartsTheOfferAndBackLeavesTheDetail() {
        val activity = host()
        val detail = activity.openScreen<CommonOfferDetailFragment>(R.id.commonOfferDetailFragment, bundleOf("key_offer_placement_id" to "7"))
        runBlocking { detail.preferencesStore.save("OTP_VERIFIED", true) }
        detail.onGetNow(GameOffer(id = 7, header = "Puzzle Quest", requireVerification = true), "/go/offer-7", false)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(android.net.Uri.decode(started.dataString).contains("go/offer-7"))
        assertEquals(R.id.commonOfferDetailFragment, activity.navController.currentDestination!!.id)

        activity.handleBackPress()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.navController.currentDestination!!.id == R.id.commonOfferDetailFragment)
    }

    /** The Swagbucks offers page lists the member's offer wall (apm-13), posting the shown offer's impression; a tap opens the offer's detail. */
    @Test
    fun theSwagbucksOffersPageListsTheOfferWallAndOpensAnOffer() {
        val activity = host()
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val shown = backend.server.store().impressions[9001] ?: 0
        val page = SwagbucksDiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Shown beside the nav host, as a page of the Discover tab; its taps navigate through Home's controller.
        androidx.navigation.Navigation.setViewNavController(page.requireView(), activity.navController)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_offers)!!
        StubBackend.awaitMain { page.offers.isNotEmpty() }
        assertEquals("Sign up for Streamly", page.offers.first().header)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        assertEquals(page.offers.size, list.adapter!!.itemCount)
        // the first shown offer's impression reaches the stand-in as a POST (a GET is not counted)
        StubBackend.awaitMain { (backend.server.store().impressions[9001] ?: 0) > shown }
        assertTrue((backend.server.store().impressions[9001] ?: 0) > shown)

        // The page's scaffold (SwaguleAppScaffold) above the list: its help link opens the help center in the app.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        compose.onNodeWithText(activity.getString(R.string.help_center)).performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, help.component!!.className)
        assertTrue(help.getStringExtra("inapp-webview-url")!!.endsWith("/help"))

        list.getChildAt(0).performClick()
        StubBackend.awaitMain { activity.navController.currentDestination?.id == R.id.commonOfferDetailFragment }
        assertEquals("1", activity.navController.currentBackStackEntry!!.arguments!!.getString("key_offer_placement_id"))
    }

    /**
     * Scrolled to its end, the Swagbucks offers page adds the wall's next page; coming back to the
     * page loads the wall from its first page again, so no offer is listed twice.
     */
    @Test
    fun comingBackToTheOffersPageAfterItsNextPageListsNoOfferTwice() {
        for (i in 1..55) backend.server.store().arr("offers").add(com.google.gson.JsonParser.parseString(
            """{"id": ${9300 + i}, "header": "Offer $i", "subHeader": "", "payout": 10, "placementID": ${300 + i}, "game": false, "goals": []}"""))
        val activity = host()
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val page = SwagbucksDiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_offers)!!
        // the wall's first page holds 50 offers, the next page the other 6
        StubBackend.awaitMain { page.offers.size == 50 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.scrollBy(0, 1_000_000)
        StubBackend.awaitMain { page.offers.size == 56 }
        assertEquals(56, page.offers.size)

        controller!!.pause().resume()
        StubBackend.awaitMain { page.offers.size != 56 }
        val ids = page.offers.map { it.placementID }
        assertEquals("offers listed twice: " + ids.groupBy { it }.filterValues { it.size > 1 }.keys, ids.distinct(), ids)
    }

    /** Home's Discover section shows the first offers of the wall; a tap opens the offer's detail, offline only a dialog. */
    @Test
    fun homeDiscoverShowsTheWallAndOpensAnOfferOnlyOnline() {
        val activity = host()
        activity.navController.navigate(R.id.nav_home)
        val section = HomeDiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        androidx.navigation.Navigation.setViewNavController(section.requireView(), activity.navController)
        StubBackend.awaitMain { section.discoverViewModel.homeDiscoverStateFlow.value is HomeDiscoverFragmentState.Success }
        val offers = (section.discoverViewModel.homeDiscoverStateFlow.value as HomeDiscoverFragmentState.Success).offers!!
        assertTrue(offers.size in 1..5)

        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val card = hasText("Sign up for Streamly") and !hasAnyAncestor(hasScrollAction())
        compose.onNode(card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertEquals(R.id.nav_home, activity.navController.currentDestination!!.id)

        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        compose.onNode(card).performClick()
        StubBackend.awaitMain { activity.navController.currentDestination?.id == R.id.commonOfferDetailFragment }
        assertEquals(offers.first().placementId.toString(), activity.navController.currentBackStackEntry!!.arguments!!.getString("key_offer_placement_id"))
    }

    /** The Compose home feed (nav_home) of an online member. */
    private fun homeFeed(): HomeActivity {
        val activity = host()
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        activity.navController.navigate(R.id.nav_home)
        return activity
    }

    private fun HomeActivity.tapInFeed(text: String): android.os.Bundle {
        val card = hasText(text) and hasAnyAncestor(hasScrollAction())
        StubBackend.awaitMain { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(card)[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        StubBackend.awaitMain { navController.currentDestination?.id == R.id.commonOfferDetailFragment }
        assertEquals("at " + navController.currentDestination?.label, R.id.commonOfferDetailFragment, navController.currentDestination?.id)
        return navController.currentBackStackEntry!!.arguments!!
    }

    /** The Compose home feed's Discover section lists the wall's first offers; a tap opens the offer's detail. */
    @Test
    fun theHomeFeedsDiscoverSectionOpensAnOffer() {
        val args = homeFeed().tapInFeed("Sign up for Streamly")
        assertEquals("1", args.getString("key_offer_placement_id"))
        assertEquals("F9001", args.getString("key_funnel_id"))
    }

    /** The Discover tab shows its sub-tabs and, on the Offers tab, the member's offer wall (apm-13); a tapped offer opens its detail. */
    @Test
    fun theDiscoverTabShowsItsTabsAndTheOfferWall() {
        backend.server.store().arr("offers").add(com.google.gson.JsonParser.parseString(
            """{"id": 9004, "header": "Try Readly", "subHeader": "Read for a week", "payout": 500, "placementID": 4, "game": false,
                "goals": [{"goalGroupID": 1, "description": "Read a book", "payout": 500}]}"""))
        val activity = homeFeed()
        activity.openScreen<DiscoverFragment>(R.id.navigation_discover_tab)
        val earn = "Earn up to 300 SB"
        StubBackend.awaitMain { compose.onAllNodesWithText(earn).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(activity.getString(R.string.tab_app_name_title)).assertExists()
        compose.onNodeWithText(activity.getString(R.string.tab_revu_title)).assertExists()

        val second = hasText("Earn up to 500 SB") and hasClickAction()
        compose.onNode(hasScrollToIndexAction() and hasAnyChild(hasText(earn))).performScrollToNode(second)
        compose.onNode(second).performSemanticsAction(SemanticsActions.OnClick)
        // The page navigates from an effect of the next frame, so the Compose clock is advanced while waiting.
        compose.waitUntil(10_000) { activity.navController.currentDestination?.id == R.id.commonOfferDetailFragment }
        assertEquals("4", activity.navController.currentBackStackEntry!!.arguments!!.getString("key_offer_placement_id"))
    }

    /**
     * The first commit's detail page shows an offer added to the server (apm-14): its name,
     * reward and things to know; its button starts the offer, which the server lets through without
     * verification.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDetailPageShowsTheOfferAndItsButtonStartsIt() {
        backend.server.store().arr("offers").add(com.google.gson.JsonParser.parseString(
            """{"id": 9100, "header": "Play Tile Town", "subHeader": "Build a town tile by tile", "payout": 500,
               "placementID": 5, "game": false, "thingsToKnow": ["New players only", "Awards pend for 7 days"],
               "goals": [{"goalGroupID": 1, "description": "Reach level 10", "payout": 500}]}"""))
        val activity = host()
        activity.openScreen<CommonOfferDetailFragment>(R.id.commonOfferDetailFragment, bundleOf("key_offer_placement_id" to "9100"))
        StubBackend.awaitMain { compose.onAllNodesWithText("Play Tile Town").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(activity.getString(R.string.s_currency, "500")).assertExists()
        compose.onNodeWithText(activity.getString(R.string.expandable_menu_top_things_to_know, 2)).performClick()
        compose.onNodeWithText("• New players only").assertExists()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target/screens/offer-detail.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        compose.onNodeWithText(activity.getString(R.string.offer_get_now)).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(android.net.Uri.decode(started.dataString).contains("offer/start?id=9100"))
    }
}
