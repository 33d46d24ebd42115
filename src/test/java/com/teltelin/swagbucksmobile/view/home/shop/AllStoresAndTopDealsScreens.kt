package com.teltelin.swagbucksmobile.view.home.shop

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.response.CategoriesTopModel
import com.teltelin.swagbucksmobile.model.repository.model.response.ProductsTopModel
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse
import com.teltelin.swagbucksmobile.view.home.shop.newshop.FragmentTopDeals
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllStoresFragment
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The store screens as the app shows them, injected by the generated graph, against
 * the stand-in server. They need the generated singleton component (the dagger pass).
 * The fragments are hosted over the update screen (a plain Hilt activity of the app); the runner
 * installs the manifest's providers as StartApp's does (FirebaseApp).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class AllStoresAndTopDealsScreens {
    private val backend = StubBackend()

    @Before
    fun setUp() {
        val base = backend.base.trimEnd('/')
        backend.prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, base)
        backend.prefs.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, base)
        backend.prefs.save(PrefernceConstant.PREF_KEY_SITE_ORIGIN, base)
        backend.prefs.save(PrefernceConstant.PREF_KEY_CDN_ROOT, base)
        SplashFragment.loadDomains(backend.prefs)
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = backend.stop()

    private inline fun <reified V : View> FragmentActivity.view(id: Int): V = findViewById<V>(id)!!

    private fun <F : Fragment> show(fragment: F): Pair<FragmentActivity, F> {
        val activity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /**
     * The all-stores screen lists the shop's stores under their letters with a side index,
     * and three typed letters show the matching stores in the search section.
     */
    @Test
    fun allStoresAreListedByLetterAndSearched() {
        runBlocking { backend.store.save("token", backend.signUp("allstores@example.org")) }
        val (activity, _) = show(ViewAllStoresFragment())
        val list = activity.view<RecyclerView>(R.id.merchant_recycler)
        StubBackend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // Bright Electronics, Corner Books, Trail Outfitters: a header before each.
        assertEquals(6, list.adapter!!.itemCount)
        val index = activity.view<LinearLayout>(R.id.side_index)
        assertEquals(listOf("#", "B", "C", "T"), (0 until index.childCount).map { (index.getChildAt(it) as TextView).text.toString() })

        activity.view<EditText>(R.id.search_edit_text).setText("boo")
        assertEquals(View.VISIBLE, activity.view<View>(R.id.search_section).visibility)
        assertEquals(1, activity.view<RecyclerView>(R.id.search_recycler).adapter!!.itemCount)
        activity.view<EditText>(R.id.search_edit_text).setText("zzz")
        assertEquals("No results for \"zzz\"", activity.view<TextView>(R.id.see_all_results).text.toString())
    }

    /** The top deals of the shop show one tab per category, in the order given. */
    @Test
    fun topDealsShowATabPerCategory() {
        val deals = TopDealsShopResponse().apply {
            data = TopDealsShopResponse.Data().apply {
                spendAmount = "$50"
                spendBonus = "500"
                categories = arrayListOf(
                    CategoriesTopModel("Books", arrayListOf(ProductsTopModel("Atlas", 12.5, "", "https://example.org/atlas", 2.0))),
                    CategoriesTopModel("Outdoors", arrayListOf())
                )
            }
        }
        val (activity, _) = show(FragmentTopDeals.newInstance(deals))
        val tabs = activity.view<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Books", "Outdoors"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Spend \$50 and earn 500 SB on top deals", activity.view<TextView>(R.id.description).text.toString())
    }

    private fun deals(seeAll: String) = TopDealsShopResponse().apply {
        data = TopDealsShopResponse.Data().apply {
            seeAllLink = seeAll
            categories = arrayListOf(CategoriesTopModel("Books", arrayListOf(ProductsTopModel("Atlas", 12.5, "", "https://example.org/atlas", 2.0))))
        }
    }

    /** Two top-deals screens each keep their own deals: the first one's "view all" opens its own link. */
    @Test
    fun eachTopDealsScreensViewAllOpensItsOwnLink() {
        val (first, _) = show(FragmentTopDeals.newInstance(deals("https://example.org/first")))
        show(FragmentTopDeals.newInstance(deals("https://example.org/second")))

        first.view<View>(R.id.tv_view_all).performClick()
        assertEquals("https://example.org/first", shadowOf(first).nextStartedActivity.getStringExtra("inapp-webview-url"))
    }
}
