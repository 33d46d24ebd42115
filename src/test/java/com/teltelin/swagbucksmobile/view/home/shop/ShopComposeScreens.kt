package com.teltelin.swagbucksmobile.view.home.shop

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.shadows.ShadowAlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import unnamed.ActivityViewAllSearchResultsBinding
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity
import com.teltelin.swagbucksmobile.view.home.shop.coupons.FragmentCoupons
import com.teltelin.swagbucksmobile.view.home.shop.deals.FragmentDeals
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The Compose shop (the shop tab's native form: ShopFragment's ShopScreen on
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
        val activity = StubBackend.startHome().get()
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

        // the store's page (apm-78) shows its cash back, its coupon and its deal; "shop now" opens its link
        val page = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MerchantDetailFragment)
        StubBackend.awaitMain { page.requireView().findViewById<TextView>(R.id.bonus_tv)!!.text.isNotEmpty() }
        assertEquals("5% Cash Back", page.requireView().findViewById<TextView>(R.id.bonus_tv)!!.text.toString())
        assertTrue(page.childFragmentManager.findFragmentById(R.id.frameLayout_coupon) is FragmentCoupons)
        assertTrue(page.childFragmentManager.findFragmentById(R.id.frameLayout_deal) is FragmentDeals)
        // the page's terms section and its terms link's sheet; a tap on the dim closes it
        val view = page.requireView()
        assertEquals("Books, e-books and audio books.", view.findViewById<TextView>(R.id.special_term_description)!!.text.toString())
        view.findViewById<View>(R.id.online_special_1_tv)!!.performClick()
        assertEquals("Cash back on full-price items only.", view.findViewById<TextView>(R.id.sp_special_term_description)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.hover)!!.visibility)
        view.findViewById<View>(R.id.sp_shop_now_btn)!!.performClick() // the sheet's own "shop now"
        val sheetShopNow = shadowOf(activity).nextStartedActivity
        assertEquals(ShopNowWebViewActivity::class.java.name, sheetShopNow.component?.className)
        assertEquals(backend.base.trimEnd('/') + "/shop/go?mid=201", sheetShopNow.getStringExtra("key_offer_url"))
        view.findViewById<View>(R.id.hover)!!.performClick()
        assertEquals(View.GONE, view.findViewById<View>(R.id.hover)!!.visibility)
        page.requireView().findViewById<View>(R.id.shop_now_btn)!!.performClick()
        val shopNow = shadowOf(activity).nextStartedActivity
        assertEquals(ShopNowWebViewActivity::class.java.name, shopNow.component?.className)
        assertEquals(backend.base.trimEnd('/') + "/shop/go?mid=201", shopNow.getStringExtra("key_offer_url"))
    }

    /** A store with neither coupons nor deals shows the notice, whose "shop now" opens the store's link. */
    @Test
    fun aStoreWithoutOffersShowsTheNoticeAndItsShopNow() {
        backend.server.store().arr("merchants").add(JsonParser.parseString(
            """{"merchantID": "204", "merchantName": "Quiet Shop", "cashback": 2, "sale": 0, "categories": [], "button": false, "terms": [], "coupons": [], "deals": []}"""))
        val activity = home("no.offers@example.org")
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_global_merchantDetail, Bundle().apply { putString("key_merchant_id", "204") })
        shadowOf(Looper.getMainLooper()).idle()
        val view = (host.childFragmentManager.primaryNavigationFragment as MerchantDetailFragment).requireView()
        StubBackend.awaitMain { view.findViewById<View>(R.id.no_deals_shop_now_btn)!!.isShown }
        assertEquals("No coupons or deals", view.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        assertEquals("Quiet Shop has no coupons or deals right now. Shop at Quiet Shop to earn cash back.",
            view.findViewById<TextView>(R.id.tvDesc)!!.text.toString())
        assertEquals("2% Cash Back", view.findViewById<TextView>(R.id.earn_sb_tv)!!.text.toString())
        assertEquals("Earn with 2", view.findViewById<TextView>(R.id.earn_upto_no_coupon_tv)!!.text.toString())
        view.findViewById<View>(R.id.no_deals_shop_now_btn)!!.performClick()
        val shopNow = shadowOf(activity).nextStartedActivity
        assertEquals(ShopNowWebViewActivity::class.java.name, shopNow.component?.className)
        assertEquals(backend.base.trimEnd('/') + "/shop/go?mid=204", shopNow.getStringExtra("key_offer_url"))
    }

    /**
     * From the shop tab's search bar: the all-stores screen; three letters match seven stores
     * (six added here), "see all results" counts them and lists the first five, a result opens its
     * store; letters that match none say so. There the heart adds a store to the favourites (apm-43).
     */
    @Test
    fun aStoreSearchListsAllItsResultsAndOpensAStore() {
        for (i in 1..6) backend.server.store().arr("merchants").add(JsonParser.parseString(
            """{"merchantID": "30$i", "merchantName": "Book Nook $i", "cashback": $i, "sale": 0, "categories": [], "button": false}"""))
        val activity = home("search.shop@example.org")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.nav_shop)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Search for anything...").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Search for anything...")[0].performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.shopViewAllStoresFragment, nav.currentDestination?.id)
        val stores = activity.findViewById<RecyclerView>(R.id.merchant_recycler)!!
        StubBackend.awaitMain { (stores.adapter?.itemCount ?: 0) > 0 }

        stores.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        stores.layout(0, 0, 1080, 8000)
        val corner = (0 until stores.childCount).map { stores.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.rowMerchantTitleTV)?.text?.toString() == "Corner Books" }
        assertEquals("5% Cash Back", corner.findViewById<TextView>(R.id.rowMerchantSbTV)!!.text.toString())
        corner.findViewById<View>(R.id.rowMerchantHeartClickArea)!!.performClick()
        StubBackend.awaitMain { backend.prefs.getString("favMerchantIds") == "201" }
        assertEquals(setOf("201"), backend.server.store().byEmail("search.shop@example.org").favMerchants.toSet())
        // a store row opens the store's page once: back returns to the list
        corner.findViewById<View>(R.id.rowMerchantClickArea)!!.performClick()
        assertEquals(R.id.merchant_detail_fragment, nav.currentDestination?.id)
        nav.popBackStack()
        assertEquals(R.id.shopViewAllStoresFragment, nav.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idle()

        val field = activity.findViewById<EditText>(R.id.search_edit_text)!!
        field.setText("zzz")
        assertEquals("No results for \"zzz\"", activity.findViewById<TextView>(R.id.see_all_results)!!.text.toString())
        field.setText("boo")
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.search_recycler)!!.adapter!!.itemCount) // the first five
        val seeAll = activity.findViewById<TextView>(R.id.see_all_results)!!
        assertEquals(View.VISIBLE, seeAll.visibility)
        seeAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.shopViewAllSearchResultsFragment, nav.currentDestination?.id)
        val results = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        StubBackend.awaitMain { results.adapter?.itemCount == 5 }
        assertEquals("7 results for \"boo\"", DataBindingUtil.findBinding<ActivityViewAllSearchResultsBinding>(results)!!.titleView.text.toString())
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        results.layout(0, 0, 1080, 8000)
        results.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.merchant_detail_fragment, nav.currentDestination?.id)
        assertEquals("303", nav.currentBackStackEntry!!.arguments!!.getString("key_merchant_id"))
    }

    /**
     * The shop's "view all" lists (AllStoresFragment): the member's favourite (FeedFilter's
     * FAVORITE), and the featured and popular stores with a store added here; back returns to the shop.
     */
    @Test
    fun theViewAllListsShowTheFavouriteFeaturedAndPopularStores() {
        backend.server.store().arr("merchants").add(JsonParser.parseString(
            """{"merchantID": "304", "merchantName": "Atlas Maps", "cashback": 2, "sale": 0, "categories": [], "button": false}"""))
        val activity = home("view.all@example.org")
        backend.server.store().byEmail("view.all@example.org").favMerchants.add("202")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.nav_shop)
        shadowOf(Looper.getMainLooper()).idle()
        val shop = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ShopFragment
        for ((type, title, store) in listOf(Triple("favorites", "1 Favorites stores", "Trail Outfitters"),
                Triple("featured", "4 Featured stores", "Atlas Maps"), Triple("popular", "4 Popular stores", "Atlas Maps"))) {
            shop.onViewAllClicked(type, title.substringAfter(' ').substringBefore(' '))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.shopViewAllFragment, nav.currentDestination?.id)
            compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(type, compose.onAllNodesWithText(store).fetchSemanticsNodes().isNotEmpty())
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.nav_shop, nav.currentDestination?.id)
        }
    }

    /** On the Compose shop: its Top Deals card shows the stand-in's deals (apm-132); a deal tap opens its page. */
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

    /** Top deals without any category still show their card, with no tab. */
    @Test
    fun topDealsWithoutCategoriesStillShowTheirCard() {
        val deals = backend.server.store().arr("topDeals")
        while (deals.size() > 0) deals.remove(0)
        val activity = home("compose.nodeals@example.org")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.nav_shop)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Spend \$50 and earn 500 SB on top deals").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Audio").fetchSemanticsNodes().isEmpty())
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
     * On the store page that the older lists open: "shop now" on a Button store asks for its
     * link (apm-61) and opens the retailer through the purchase path, with the click as its
     * reference; a store the server no longer knows gets the server's message.
     */
    @Test
    fun aButtonStoreOpensThroughThePurchasePathAndARefusalIsShown() {
        online("button.store@example.org")
        MerchantDetailActivity.merchantDetail = null
        val store = Robolectric.buildActivity(MerchantDetailActivity::class.java,
            Intent(backend.app, MerchantDetailActivity::class.java).putExtra("key_merchant_id", "202")).setup().get()
        StubBackend.awaitMain { MerchantDetailActivity.merchantDetail?.merchantName == "Trail Outfitters" }
        store.findViewById<View>(R.id.shop_now_btn)!!.performClick()
        StubBackend.awaitMain { shadowOf(store).peekNextStartedActivity() != null }
        val link = shadowOf(store).nextStartedActivity.data!!
        assertEquals(backend.base.trimEnd('/') + "/shop/go", link.buildUpon().clearQuery().build().toString())
        assertEquals("202", link.getQueryParameter("mid"))
        assertEquals(link.getQueryParameter("click"), link.getQueryParameter("btn_ref"))

        // the store is gone from the server by the next tap: the server's refusal is shown, nothing opens
        backend.server.store().arr("merchants").remove(1)
        store.findViewById<View>(R.id.shop_now_btn)!!.performClick()
        StubBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Store not found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(shadowOf(store).nextStartedActivity)
    }

    /**
     * A store whose id starts with 10768 shows the weekly top deals (apm-132) on its page, for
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

        // the first category's products (TopDealsAdapter): price and savings; a tap opens the product
        StubBackend.awaitMain { activity.findViewById<RecyclerView>(R.id.products_list)?.adapter != null }
        val products = activity.findViewById<RecyclerView>(R.id.products_list)!!
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        products.layout(0, 0, 1080, 4000)
        val row = products.getChildAt(0)
        assertEquals("14-inch Chromebook, 4GB memory", row.findViewById<TextView>(R.id.tv_description)!!.text.toString())
        assertEquals("\$229.99", row.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        assertEquals("SAVE \$70.00", row.findViewById<TextView>(R.id.tv_savings)!!.text.toString())
        row.findViewById<View>(R.id.layout_top_deal)!!.performClick()
        assertEquals(InAppWebView::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
