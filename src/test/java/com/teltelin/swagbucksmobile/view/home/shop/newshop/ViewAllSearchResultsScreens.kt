package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ActivityViewAllSearchResultsBinding

/**
 * Store search: the search screen (search_fragment) from the account menu and a SEARCH
 * push, against the stand-in server; and the older "all results" screen, whose starter (the older
 * all-stores screen) is not in the build, so it is started directly with the results its starter
 * hands over.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ViewAllSearchResultsScreens {
    private val backend by lazy { StubBackend() }
    private var backendUsed = false

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        if (backendUsed) backend.stop()
    }

    private fun webViews(v: View): List<WebView> = if (v is WebView) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList()

    /** The search screen's web view, once sent to the site's page for [query] (through the sign-in redirect). */
    private fun searchView(home: HomeActivity, query: String): WebView {
        var found: WebView? = null
        compose.waitUntil(20_000) {
            // the screen's own frames come from the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            found = webViews(home.window.decorView).firstOrNull { web ->
                shadowOf(web).lastLoadedUrl?.let { Uri.parse(it).getQueryParameter("url")?.contains("q=$query") } == true
            }
            found != null
        }
        return found!!
    }

    /** The page the search screen was sent to, as the stand-in serves it. */
    private fun searchPage(home: HomeActivity, query: String): String =
        URL(Uri.parse(shadowOf(searchView(home, query)).lastLoadedUrl).getQueryParameter("url")).readText()

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A SEARCH push opens the search screen on its keyword: the site's page lists the two matching
     * stores and a tap opens the store through its purchase path (apm-61); the account menu's
     * search row opens it empty, and a search with no match gets the page's notice.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSearchPushAndTheAccountMenuOpenTheSearchAndAStoreOpensFromItsResults() {
        backendUsed = true
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("search-screen@example.org") }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val home = StubBackend.startHome().get()
        // the push's bundle as Home is handed it (NotificationHelper), once the member's first route is left
        home.intent = Intent(backend.app, HomeActivity::class.java).putExtra("mess", "").putExtra("deeplink",
            bundleOf("deeplink_destination" to "SEARCH", "deeplink_arguments" to bundleOf("keyword" to "tr")))
        home.handleDeepLinkExtras()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        StubBackend.awaitMain { home.navController.currentDestination?.id == R.id.search_fragment }
        assertEquals(R.id.search_fragment, home.navController.currentDestination?.id)
        val page = searchPage(home, "tr")
        save(home, "search-tr")
        val stores = Regex("ButtonLaunchPage/(\\d+)/search\">([^<]*)<").findAll(page).map { it.groupValues[2] }.toList()
        assertEquals(listOf("Trail Outfitters", "Bright Electronics"), stores)

        while (shadowOf(home).nextStartedActivity != null) Unit
        val web = searchView(home, "tr")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "com.example.rewardsmobile://ButtonLaunchPage/202/search")
        var opened: Intent? = null
        StubBackend.awaitMain { opened = shadowOf(home).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened!!.dataString, opened!!.dataString!!.startsWith("$base/shop/go?mid=202"))

        home.navController.popBackStack()
        home.navController.navigate(R.id.account_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Search stores").performScrollTo().performClick()
        StubBackend.awaitMain { home.navController.currentDestination?.id == R.id.search_fragment }
        compose.onNode(hasSetTextAction()).performTextInput("zzz")
        compose.onNode(hasSetTextAction()).performImeAction()
        val none = searchPage(home, "zzz")
        save(home, "search-no-match")
        assertTrue(none, none.contains("No stores match \"zzz\"") && !none.contains("ButtonLaunchPage"))
    }

    private fun start(results: ArrayList<MerchantData>?): ViewAllSearchResultsActivity {
        ViewAllSearchResultsActivity.searchResultsList = results
        val intent = Intent(SBmobileApplication.getInstance(), ViewAllSearchResultsActivity::class.java)
            .putExtra("searchString", "shoe")
        return Robolectric.buildActivity(ViewAllSearchResultsActivity::class.java, intent).setup().get()
    }

    private fun binding(activity: ViewAllSearchResultsActivity) =
        DataBindingUtil.findBinding<ActivityViewAllSearchResultsBinding>(activity.findViewById(R.id.recyclerView)!!)!!

    @Test
    fun theResultsAreCountedListedAndOpenTheStore() {
        val activity = start(arrayListOf(MerchantData(id = "41", name = "Shoe Palace", desc1 = "5% Cash Back"),
                MerchantData(id = "42", name = "Shoebox", desc1 = "2% Cash Back")))
        assertEquals("2 results for \"shoe\"", binding(activity).titleView.text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Shoebox", ((list.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString())
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MerchantDetailActivity::class.java.name, started.component!!.className)
        assertEquals("42", started.getStringExtra("key_merchant_id"))
    }

    /** Started without results, the screen shows no list and no heading; back still closes it. */
    @Test
    fun withoutResultsOnlyBackWorks() {
        val activity = start(null)
        assertNull(activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
        binding(activity).imageView.performClick()
        assertTrue(activity.isFinishing)
    }
}
