package com.teltelin.swagbucksmobile.view.home.shop.oldshop

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.RowAllShopMerchantListBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity
import com.teltelin.swagbucksmobile.view.home.shop.ShopAllStoresFragment
import com.teltelin.swagbucksmobile.view.home.shop.ShopFeaturedStoresFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.io.File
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
 * The older shop tab (oldshop ShopFragment): the featured header pager and the
 * Featured, Favorites and All Stores pages over apm-74, a favourite set with apm-43, and a store
 * opened in its detail page. Its starter (the legacy TabHelper home pager) is not in the build, so
 * the tab is hosted in Home as that pager would, and shown as that pager shows it.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopOldScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun shopTab(online: Boolean = true): Pair<HomeActivity, ShopFragment> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("shop-old@example.org") }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = ShopFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The home pager shows the tab: it loads a second later.
        tab.setMenuVisibility(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity to tab
    }

    @Test
    fun theShopTabListsTheStoresAndOpensOne() {
        val (activity, tab) = shopTab()
        StubBackend.awaitMain { tab.mPopularAdapter.count == 3 }
        assertEquals(3, tab.mPopularAdapter.count)
        assertEquals(listOf("Featured", "Favorites", "All Stores"),
            (0 until 3).map { ShopFragment.getBinding(tab).tabs.getTabAt(it)!!.text.toString() })

        val featured = tab.childFragmentManager.fragments.filterIsInstance<ShopFeaturedStoresFragment>().single()
        val list = featured.requireView().findViewById<RecyclerView>(R.id.popularRV)!!
        StubBackend.awaitMain { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bright Electronics", row.findViewById<android.widget.TextView>(R.id.row_merchant_name_tv)!!.text.toString())

        // The heart asks apm-43; the store becomes a favourite on the server and in the saved ids.
        row.findViewById<View>(R.id.row_merchant_fav_iv)!!.performClick()
        val account = backend.server.store().byEmail("shop-old@example.org")
        StubBackend.awaitMain { account.favMerchants.isNotEmpty() }
        val id = account.favMerchants.single()
        StubBackend.awaitMain { backend.prefs.getString("favMerchantIds")!!.split(",").contains(id) }
        assertTrue(backend.prefs.getString("favMerchantIds")!!.split(",").contains(id))

        // Tapping the store opens its detail page with the store handed over.
        row.findViewById<View>(R.id.shop_card)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MerchantDetailActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getStringExtra("key_merchant_id"))
    }

    /**
     * A store made a favourite while the cached Featured list (apm-19.most.json) is gone is still
     * saved among the member's favourite ids.
     */
    @Test
    fun aFavouriteIsSavedEvenWhenTheCachedFeaturedListIsGone() {
        val (activity, tab) = shopTab()
        val featured = tab.childFragmentManager.fragments.filterIsInstance<ShopFeaturedStoresFragment>().single()
        val list = featured.requireView().findViewById<RecyclerView>(R.id.popularRV)!!
        StubBackend.awaitMain { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        File(activity.filesDir, "apm-19.most.json").delete()

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.row_merchant_fav_iv)!!.performClick()
        val account = backend.server.store().byEmail("shop-old@example.org")
        StubBackend.awaitMain { ShopFeaturedStoresFragment.viewModelOf(featured).merchantList[0].isFav }
        val id = account.favMerchants.single()
        assertTrue("favMerchantIds: " + backend.prefs.getString("favMerchantIds"),
            backend.prefs.getString("favMerchantIds")!!.split(",").contains(id))
    }

    /**
     * A store tapped right after the All Stores list is refreshed, before its rows are laid out
     * again (no adapter position yet), opens that store.
     */
    @Test
    fun aStoreTappedWhileAllStoresRefreshesOpensThatStore() {
        val (activity, tab) = shopTab()
        tab.setShopTab(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val all = tab.childFragmentManager.fragments.filterIsInstance<ShopAllStoresFragment>().single()
        val list = all.requireView().findViewById<RecyclerView>(R.id.allOfferRV)!!
        StubBackend.awaitMain { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val store = DataBindingUtil.getBinding<RowAllShopMerchantListBinding>(row)!!.merchantData!!

        list.adapter!!.notifyDataSetChanged()
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MerchantDetailActivity::class.java.name, started.component!!.className)
        assertEquals(store.id, started.getStringExtra("key_merchant_id"))
    }

    /** Offline no store is asked for: the header says there are no offers, the All Stores page that there is no network. */
    @Test
    fun offlineThePagesSayThereIsNoNetwork() {
        val (activity, tab) = shopTab(online = false)
        assertEquals(View.VISIBLE, ShopFragment.getBinding(tab).noOfferLyt.root.visibility)
        assertEquals(View.GONE, ShopFragment.getBinding(tab).shopPopularViewpager.visibility)

        tab.setShopTab(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val all = tab.childFragmentManager.fragments.filterIsInstance<ShopAllStoresFragment>().single()
        val empty = all.requireView().findViewById<android.widget.TextView>(R.id.listview_empty_view_all_shop_stores)!!
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(activity.getString(R.string.msg_network_unavailable), empty.text.toString())
    }
}
