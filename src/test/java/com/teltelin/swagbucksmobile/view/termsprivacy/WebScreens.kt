package com.teltelin.swagbucksmobile.view.termsprivacy

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.reauth.GoogleSSOReAuthFragment
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ApiDomains

/**
 * The web screens through the app's own graph (the generated singleton component,
 * as StartApp): the in-app web view, the Capacitor full screen (also as Home
 * opens it) and the Google re-auth screen, the last two with the arguments Home's
 * navigation gives them.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class WebScreens {
    private val backend = StubBackend()
    private val base = backend.base.trimEnd('/')

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    private fun online() {
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A signed-in member, the app's hosts pointed at the stand-in server. */
    private fun signedIn(email: String, isOnline: Boolean = true) {
        runBlocking { backend.signUp(email) }
        val prefs = backend.prefs
        prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_SITE_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_CDN_ROOT, base)
        SplashFragment.loadDomains(prefs)
        ApiDomains.preferenceManager = prefs
        if (isOnline) online()
    }

    /**
     * Shows a fragment screen with the arguments Home's navigation gives it, held by a Hilt
     * activity of the app.
     */
    private fun <F : Fragment> show(fragment: F, args: Bundle): Pair<InAppWebView, F> {
        val holder = Robolectric.buildActivity(InAppWebView::class.java, Intent().putExtra("inapp-webview-url", base)).setup().get()
        fragment.arguments = args
        holder.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return holder to fragment
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** The in-app web view screen as [launch] starts it from another screen. */
    private fun inAppWebView(launch: (Activity) -> Unit): InAppWebView {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(caller)
        val screen = Robolectric.buildActivity(InAppWebView::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun InAppWebView.webView() = findViewById<FrameLayout>(R.id.web_view_container)!!.getChildAt(0) as WebView

    /** A link the page's visitor taps. */
    private fun follow(webView: WebView, url: String) =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, StubBackend.webRequest(url, gesture = true))

    /**
     * The terms page opens in the in-app web view under its title, through the session
     * redirect; a link it follows loads with the app's headers; progress above 80 counts as loaded.
     */
    @Test
    fun theTermsScreenLoadsItsPageUnderItsTitle() {
        online()
        val terms = "$base/terms-of-use/"
        val screen = inAppWebView { InAppWebView.start(it, false, terms, "Terms of Use", true) }
        val webView = screen.webView()
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("url")!!
        assertTrue(page, page.startsWith(terms))
        assertEquals("Terms of Use", screen.findViewById<TextView>(R.id.sb_title_webview)!!.text.toString())

        assertTrue(follow(webView, "$base/privacy-policy/"))
        assertEquals("$base/privacy-policy/", shadowOf(webView).lastLoadedUrl)
        assertEquals("6", shadowOf(webView).lastAdditionalHttpHeaders["_appid"])
        val progressBar = screen.findViewById<View>(R.id.web_view_progress_bar)!!
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 80)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(View.VISIBLE, progressBar.visibility)
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 81)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(View.GONE, progressBar.visibility)
    }

    /**
     * A link to a tab of the app ends the screen with its deep link, unless deep links are
     * skipped: then it loads in place, "tpbow" is taken out of a url, and an under-age page is left
     * to the web view.
     */
    @Test
    fun aLinkToATabOfTheAppEndsTheScreenWithItsDeepLinkUnlessDeepLinksAreSkipped() {
        online()
        val screen = inAppWebView { InAppWebView.start(it, false, "$base/redeem", "Redeem") }
        assertTrue(follow(screen.webView(), "$base/surveys"))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("survey", shadowOf(screen).resultIntent.getStringExtra("deepLinkAction"))

        val kept = inAppWebView { InAppWebView.startWithoutToolbar(it, false, "$base/redeem", skipDeeplinks = true) }
        val inPlace = kept.webView()
        assertTrue(follow(inPlace, "$base/shop"))
        assertFalse(kept.isFinishing)
        assertEquals("$base/shop", shadowOf(inPlace).lastLoadedUrl)
        follow(inPlace, "$base/offer?tpbowid=3")
        assertEquals("$base/offer?id=3", shadowOf(inPlace).lastLoadedUrl)
        assertFalse(follow(inPlace, "$base/under-age"))
    }

    /**
     * A page of the site links to the app on the Play Store; tapping the link hands it to
     * the Play Store and closes the screen.
     */
    @Test
    fun aPlayStoreLinkOnAPageOpensThePlayStore() {
        online()
        val page = "$base/get-the-app"
        val screen = inAppWebView { InAppWebView.start(it, false, page, "Get the app", true) }
        val link = Regex("href=\"(market://[^\"]+)\"").find(java.net.URL(page).readText())!!.groupValues[1]
        while (shadowOf(backend.app).nextStartedActivity != null) Unit
        assertTrue(follow(screen.webView(), link))
        val store = shadowOf(backend.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(link, store.dataString)
        assertTrue(screen.isFinishing)
    }

    /** The ledger opens in the Capacitor full screen with the url and title it is given. */
    @Test
    fun theLedgerOpensInTheCapacitorFullScreen() {
        signedIn("ledger@example.org")
        val ledger = "$base/ledger"
        val (_, fragment) = show(
            CapacitorFullScreenFragment(),
            bundleOf("inapp-webview-url" to ledger, "inapp-webview-title" to "Ledger", "inapp-webview-screen-id" to ScreenId.LEDGER.key)
        )
        val view = fragment.requireView()
        assertEquals("Ledger", view.findViewById<TextView>(R.id.sb_title_webview)!!.text.toString())
        val webView = webViewIn(view.findViewById<View>(R.id.webView)!!)!!
        assertEquals(ledger, shadowOf(webView).lastLoadedUrl)
        assertEquals("6", shadowOf(webView).lastAdditionalHttpHeaders["_appid"])

        // the given url is used once: a later load falls back to the site's home page, opened
        // through the token redirect of the signed-in member
        fragment.updateWebView()
        val home = shadowOf(webView).lastLoadedUrl
        assertTrue(home, home.contains("&mc=") && home.contains("%3Fappid%3D6"))
    }

    /**
     * A Google SSO member re-authenticates (apm-141) on the re-auth screen and the protected
     * page opens in the in-app web view through the token redirect.
     */
    @Test
    fun aGoogleMemberReAuthenticatesAndTheProtectedPageOpens() {
        signedIn("reauth@example.org")
        backend.prefs.save("google_id_token", "reauth@example.org")
        val (holder, fragment) = show(
            GoogleSSOReAuthFragment(),
            bundleOf("screenTitle" to "Redeem", "redirectUrl" to "/redeem")
        )

        // what the screen's "Continue with Google" button does
        fragment.viewModel.onContinueWithGoogle(fragment.viewModel.uiState.value.redirectUrl)
        var started: android.content.Intent? = null
        StubBackend.awaitMain {
            started = started ?: shadowOf(holder).nextStartedActivityForResult?.intent
            started != null
        }
        assertEquals(InAppWebView::class.java.name, started!!.component?.className)
        val url = started!!.getStringExtra("inapp-webview-url")!!
        assertTrue(url, url.contains("&mc=") && url.contains("redeem"))
        assertTrue(started!!.getBooleanExtra("inapp-webview-source", false))
    }

    /** Offline: the re-auth succeeds but the web view does not open; the screen says why. */
    @Test
    fun offlineTheProtectedPageDoesNotOpenAndTheScreenSaysSo() {
        signedIn("offline@example.org", isOnline = false)
        backend.prefs.save("google_id_token", "offline@example.org")
        val (holder, fragment) = show(
            GoogleSSOReAuthFragment(),
            bundleOf("screenTitle" to "Redeem", "redirectUrl" to "/redeem")
        )
        fragment.viewModel.onContinueWithGoogle(fragment.viewModel.uiState.value.redirectUrl)
        StubBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(
            backend.app.getString(R.string.s_dialog_no_network),
            shadowOf(dialog).message.toString()
        )
        assertNull(shadowOf(holder).nextStartedActivityForResult)
    }

    /** Home once the stand-in's settings (the account menu's paths) are stored. */
    private fun home(): HomeActivity {
        val home = StubBackend.startHome().get()
        StubBackend.awaitMain { !backend.prefs.getString("MENU_ACCOUNT_PAYOUT_PATH").isNullOrEmpty() }
        return home
    }

    /** The Capacitor screen Home opened after [before]: its page (inside the session redirect) and title. */
    private fun HomeActivity.webScreen(before: Fragment? = null): Pair<Fragment, Pair<String, String>> {
        var shown: Fragment? = null
        StubBackend.awaitMain {
            shown = navHostFragment.childFragmentManager.primaryNavigationFragment
            shown is CapacitorFullScreenFragment && shown !== before && shown!!.view != null
        }
        val view = shown!!.requireView()
        val loaded = shadowOf(webViewIn(view.findViewById<View>(R.id.webView)!!)!!).lastLoadedUrl
        val page = Uri.parse(loaded).getQueryParameter("url")!!.substringBefore("?")
        return shown!! to (page to view.findViewById<TextView>(R.id.sb_title_webview)!!.text.toString())
    }

    /** Push codes 24, 26 and 33 open the ledger, redeem and rewards pages the stand-in's settings name, each in place of the last. */
    @Test
    fun pushCodesOpenTheLedgerRedeemAndRewardsPages() {
        signedIn("wallet@example.org")
        val home = home()
        var shown: Fragment? = null
        for ((code, page) in listOf(24 to ("$base/account/summary" to home.getString(R.string.lbl_recent_activity)),
                26 to ("$base/universal-rewards" to "Redeem"), 33 to ("$base/myrewards" to "My Rewards"))) {
            home.setPushSelectedTab(code, 0)
            val (fragment, opened) = home.webScreen(shown)
            assertEquals(page, opened)
            shown = fragment
        }
        assertEquals(home.navController.graph.startDestinationId, home.navController.previousBackStackEntry?.destination?.id)
    }

    /**
     * The top bar's paid emails, the Account menu's redeem entry and scratch and win (a
     * Capacitor screen of the remote config) open their pages above the screen they came from.
     */
    @Test
    fun paidEmailsAccountEntryAndScratchAndWinOpenTheirPages() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("featureFlags" to """{"paidEmails":true}""",
            "screensConfig" to """{"screens":[{"id":"SCRATCH_AND_WIN","type":"CAPACITOR","path":"/scratch"}]}"""))
        signedIn("account24@example.org")
        val home = home()
        // the legacy top bar's paid emails button: its one action without a text or an icon
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("top_bar")) and !hasText("", substring = true)
                and !hasContentDescription("", substring = true)).performClick()
        val (mail, emails) = home.webScreen()
        assertEquals("$base/mailbox" to home.getString(R.string.paid_emails_title), emails)
        assertEquals(R.id.nav_home, home.navController.previousBackStackEntry?.destination?.id)

        home.navController.navigate(R.id.account_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithTag("account_payout").performScrollTo().performClick()
        val (redeem, opened) = home.webScreen(mail)
        assertEquals("$base/universal-rewards" to "Redeem", opened)
        assertEquals(R.id.account_fragment, home.navController.previousBackStackEntry?.destination?.id)

        home.openScratchAndWinScreen()
        assertEquals("$base/scratch" to home.getString(R.string.scratch_and_win_title), home.webScreen(redeem).second)
    }

    /**
     * A web-view Discover screen (remote config): the Discover tab shows its page in the web view
     * (WebViewKt) through the session redirect; once the page can go back, Home's back goes back in it.
     */
    @Test
    fun aWebViewDiscoverScreenShowsItsPageAndBackGoesBackInIt() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("screensConfig" to
            """{"screens":[{"id":"DISCOVER_OFFERS","type":"WEBVIEW","path":"/discover-offers"}]}"""))
        signedIn("webdiscover@example.org")
        val home = home()
        home.navController.navigate(R.id.navigation_discover_tab)
        var web: WebView? = null
        StubBackend.awaitMain {
            web = home.navHostFragment.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.composeView)?.let(::webViewIn)
            web != null
        }
        val page = Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("url")!!
        assertTrue(page, page.startsWith("$base/discover-offers"))

        // the member follows a link of the page
        listOf(page, "$base/discover-offers/daily").forEach { shadowOf(web).pushEntryToHistory(it) }
        shadowOf(web).webViewClient.onPageFinished(web, "$base/discover-offers/daily")
        val model = androidx.lifecycle.ViewModelProvider(home)[com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel::class.java]
        StubBackend.awaitMain { model.topAppBarState.value.showBackButton }
        assertTrue(model.topAppBarState.value.showBackButton)
        home.handleBackPress()
        StubBackend.awaitMain { shadowOf(web).goBackInvocations == 1 }
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

    /**
     * Offline: the rewards page opens and says there is no network; a tracker link the page
     * follows goes out through DeviceSignalEnrichmentPlugin with the device's signals.
     */
    @Test
    fun offlineTheRewardsPageSaysSoAndTrackerLinksLeaveThroughThePlugin() {
        signedIn("offline24@example.org", isOnline = false)
        val home = home()
        home.setPushSelectedTab(33, 0)
        val (fragment, opened) = home.webScreen()
        assertEquals("$base/myrewards", opened.first)
        StubBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(backend.app.getString(R.string.s_dialog_no_network), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        val web = webViewIn(fragment.requireView().findViewById<View>(R.id.webView)!!)!!
        fun follow(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, StubBackend.webRequest(url, gesture = true))
        while (shadowOf(home).nextStartedActivity != null) Unit
        assertTrue(follow("https://go.seek.gg/click?offer=7"))
        val out = Uri.parse(shadowOf(home).nextStartedActivity.dataString)
        assertEquals("7", out.getQueryParameter("offer"))
        assertEquals(android.os.Build.VERSION.RELEASE, out.getQueryParameter("os_version"))
    }
}
