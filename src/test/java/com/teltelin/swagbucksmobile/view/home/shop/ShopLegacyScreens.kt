package com.teltelin.swagbucksmobile.view.home.shop

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.blinksdk.ReceiptScanActivity
import com.teltelin.swagbucksmobile.config.Configuration
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.ReceiptScanTutorialActivity
import com.teltelin.swagbucksmobile.view.home.activity.SearchInputActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * As the app starts them: the Magic Receipts tab inside Home (push code 28), the
 * receipt-scan tour and the search screen (nothing in the app starts the last two: launched with
 * the extras their code reads). They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopLegacyScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun signIn() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("receipts@example.org") }
        val cm = SBmobileApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun findWebView(view: View): WebView {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) runCatching { return findWebView(view.getChildAt(i)) }
        throw NoSuchElementException("no web view under $view")
    }

    /** Push code 28 opens the Magic Receipts tab, whose web view loads the in-store offers page. */
    @Test
    fun pushCodeOpensTheMagicReceiptsTabOnTheInStorePage() {
        signIn()
        // the tab shows for a member in a Magic Receipts country
        backend.prefs.save("country_code", "US")
        val home = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        backend.prefs.save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 1234L)
        home.setPushSelectedTab(28, 0)
        StubBackend.awaitMain { home.navHostFragment.childFragmentManager.primaryNavigationFragment is MagicReceiptsFragment }
        val tab = home.navHostFragment.childFragmentManager.primaryNavigationFragment as MagicReceiptsFragment
        assertEquals(R.id.nav_magic_receipts, home.navController.currentDestination?.id)

        val webView = findWebView(tab.requireView())
        StubBackend.awaitMain { shadowOf(webView).lastLoadedUrl != null }
        // Signed in through the app's redirect page, which carries the Magic Receipts page on the API host.
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("url")!!
        assertEquals(page, Uri.parse(backend.base).host, Uri.parse(page).host)
        assertTrue(page, Uri.parse(page).path!!.endsWith(Configuration.MAGIC_RECEIPTS_URL))
        assertEquals(0L, backend.prefs.getLong("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP"))
        // Nothing to go back to in the page: the press is left to Home.
        assertFalse(tab.goBack())
    }

    /** The tour pages on with Next; on the last page the button scans a receipt. */
    @Test
    fun theScanTourLeadsToTheReceiptScanner() {
        signIn()
        val intent = Intent(SBmobileApplication.instance, ReceiptScanTutorialActivity::class.java)
            .putExtra("NEED_TO_SHOW_SKIP_BUTTON", true)
            .putExtra("RS_MERCHANT_ID", "M-7")
        val tour = Robolectric.buildActivity(ReceiptScanTutorialActivity::class.java, intent).setup().get()
        val binding = tour.binding!!
        assertEquals(3, binding.viewPager.adapter!!.count)

        binding.btnNext.performClick()
        binding.btnNext.performClick()
        assertEquals(2, binding.viewPager.currentItem)
        assertEquals(tour.getString(R.string.scan_receipt), binding.btnNext.text.toString())

        binding.btnNext.performClick()
        val next = shadowOf(tour).nextStartedActivity
        assertEquals(ReceiptScanActivity::class.java.name, next.component!!.className)
        assertEquals("M-7", next.getStringExtra("RS_MERCHANT_ID"))
        assertTrue(tour.isFinishing)
    }

    /** Without the skip flag (opened from a screen to read), leaving the tour goes back instead. */
    @Test
    fun skippingTheTourWithoutTheFlagGoesBack() {
        signIn()
        val intent = Intent(SBmobileApplication.instance, ReceiptScanTutorialActivity::class.java)
        val tour = Robolectric.buildActivity(ReceiptScanTutorialActivity::class.java, intent).setup().get()
        tour.binding!!.btnSkip.performClick()
        assertEquals(null, shadowOf(tour).nextStartedActivity)
        assertTrue(tour.isFinishing)
    }

    /** The search screen loads the site's search page for the keyword and keeps the keyword for the field's suggestions. */
    @Test
    fun theSearchScreenLoadsTheSearchPageAndRemembersTheKeyword() {
        signIn()
        val intent = Intent(SBmobileApplication.instance, SearchInputActivity::class.java).putExtra("keyword", "red shoes")
        val search = Robolectric.buildActivity(SearchInputActivity::class.java, intent).setup().get()
        val webView = search.binding!!.webView
        StubBackend.awaitMain { shadowOf(webView).lastLoadedUrl != null }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("url")!!
        assertTrue(page, page.contains("/search?q=red"))
        StubBackend.awaitMain { runBlocking { search.autocompleteDao.isKeywordExist("red shoes") } == 1 }
    }

    /** Opened without a keyword the search screen shows an empty field, and a search made there loads the results page. */
    @Test
    fun theSearchScreenOpensWithoutAKeywordAndSearchesFromItsField() {
        signIn()
        val search = Robolectric.buildActivity(SearchInputActivity::class.java,
            Intent(SBmobileApplication.instance, SearchInputActivity::class.java)).setup().get()
        val webView = search.binding!!.webView
        assertEquals(null, shadowOf(webView).lastLoadedUrl)
        val field = search.findViewById<EditText>(R.id.searchbar_input_EditText)!!
        field.setText("blue hats")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StubBackend.awaitMain { shadowOf(webView).lastLoadedUrl != null }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("url")!!
        assertTrue(page, page.contains("/search?q=blue"))
    }

    /** A keyword searched before is offered in the field's dropdown the next time the search screen opens. */
    @Test
    fun theSearchScreenSuggestsAKeywordSearchedBefore() {
        signIn()
        val first = Robolectric.buildActivity(SearchInputActivity::class.java,
            Intent(SBmobileApplication.instance, SearchInputActivity::class.java).putExtra("keyword", "red shoes")).setup().get()
        StubBackend.awaitMain { runBlocking { first.autocompleteDao.isKeywordExist("red shoes") } == 1 }

        val search = Robolectric.buildActivity(SearchInputActivity::class.java,
            Intent(SBmobileApplication.instance, SearchInputActivity::class.java)).setup().get()
        val field = search.supportActionBar!!.customView.findViewById<AutoCompleteTextView>(R.id.searchbar_input_EditText)!!
        val suggestions = { (0 until field.adapter.count).map { field.adapter.getItem(it) } }
        StubBackend.awaitMain { "red shoes" in suggestions() }
        assertTrue("suggestions: ${suggestions()}", "red shoes" in suggestions())
    }

    /** An intent link in the search page opens the app it names, on the link's own scheme, rather than the raw intent:// address. */
    @Test
    fun theSearchPageOpensAnIntentLinkAsTheIntentItNames() {
        signIn()
        val search = Robolectric.buildActivity(SearchInputActivity::class.java,
            Intent(SBmobileApplication.instance, SearchInputActivity::class.java)).setup().get()
        val webView = search.binding!!.webView
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"))
        val opened = shadowOf(search).nextStartedActivity
        assertEquals("opened: $opened", "com.google.zxing.client.android", opened.`package`)
        assertEquals("opened: $opened", Uri.parse("zxing://scan/"), opened.data)
        assertTrue("opened: $opened", opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }
}
