package com.teltelin.swagbucksmobile.view.capacitor

import android.app.Application
import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.RemoteConfigManager

/**
 * The Capacitor screens' redirect plugins: which links they take over (true), leave to the web view
 * (false, an allowed partner host) or pass on to the next plugin and the bridge (null).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class RedirectPluginsTest {
    private val heard = mutableListOf<String>()

    private val handler = object : HomeRedirectPlugin.HomeRedirectHandler {
        override fun onNavigateToSurveys(url: String) { heard += "surveys" }
        override fun onNavigateToSurveyDeeplink(url: String) { heard += "survey-deeplink" }
        override fun onNavigateToGames(url: String) { heard += "games" }
        override fun onNavigateToDeals(url: String) { heard += "deals" }
        override fun onNavigateToShop(url: String) { heard += "shop" }
        override fun onNavigateToMagicReceipts(url: String) { heard += "receipts" }
        override fun onSpecialCaseOfferInBrowser(url: String) { heard += "offer-in-browser" }
        override fun onNavigateToWebGameOnboarding(url: String) { heard += "game-onboarding" }
    }

    @Test
    fun theHomePluginRoutesTabLinksAndLetsOnlyAllowedHostsLoad() {
        val plugin = HomeRedirectPlugin(handler, listOf("*.partner.example"))
        val site = "https://site.example"

        for (path in listOf("/surveys", "/games", "/discover", "/grocery-receipts", "/offer/click?placementID=7", "/post-reg-game-flow")) {
            assertEquals(path, true, plugin.shouldOverrideLoad(Uri.parse(site + path)))
        }
        // "/surveys" is matched before "survey-click", so only a plain survey click is a deep link
        assertEquals(true, plugin.shouldOverrideLoad(Uri.parse("$site/survey-click?id=3")))
        assertEquals(listOf("surveys", "games", "deals", "receipts", "offer-in-browser", "game-onboarding", "survey-deeplink"), heard)

        assertEquals(false, plugin.shouldOverrideLoad(Uri.parse("https://ads.partner.example/landing")))
        assertNull(plugin.shouldOverrideLoad(Uri.parse("https://elsewhere.example/page")))
        assertNull(plugin.shouldOverrideLoad(null))
    }

    @Test
    fun theGamesSurveysAndShopPluginsKeepTheirOwnRules() {
        // the plugin holds its handler weakly: the screen keeps it
        val gamesHandler = object : GamesRedirectPlugin.GamesRedirectHandler {
            override fun onNavigateToWebGameOnboarding(url: String) { heard += "game-onboarding" }
        }
        val games = GamesRedirectPlugin(gamesHandler, emptyList())
        assertEquals(true, games.shouldOverrideLoad(Uri.parse("https://site.example/games?gameFlowClosed=1")))
        assertNull(games.shouldOverrideLoad(Uri.parse("https://site.example/games?gameFlowClosed=0")))
        assertEquals(true, games.shouldOverrideLoad(Uri.parse("https://site.example/post-reg-game-flow/step")))

        val surveys = SurveysRedirectPlugin(listOf("surveys.partner.example")) { heard += "survey-click" }
        // a survey click is taken even on an allowed host
        assertEquals(true, surveys.shouldOverrideLoad(Uri.parse("https://surveys.partner.example/survey-click?s=1")))
        assertEquals(false, surveys.shouldOverrideLoad(Uri.parse("https://surveys.partner.example/q")))
        assertEquals(false, surveys.shouldOverrideLoad(null))

        val shop = ShopRedirectPlugin(emptyList())
        assertNull(shop.shouldOverrideLoad(Uri.parse("https://store.example/")))

        assertEquals(listOf("game-onboarding", "survey-click"), heard)
    }

    @Test
    fun theDiscoverPluginAllowsOnlyTheDomainsItsRemoteScreenNames() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build())
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf("screensConfig" to """{"screens":[{"id":"DISCOVER_OFFERS","type":"CAPACITOR",
            "path":"/discover","allowedDomains":["*.offers.example"]}]}"""))
        val plugin = DiscoverRedirectPlugin(RemoteConfigManager(remoteConfig, Gson()))
        assertEquals(false, plugin.shouldOverrideLoad(Uri.parse("https://wall.offers.example/list")))
        assertNull(plugin.shouldOverrideLoad(Uri.parse("https://other.example/list")))

        // without a screen in the remote config no host is allowed by this plugin
        remoteConfig.setDefaultsAsync(mapOf("screensConfig" to ""))
        assertNull(DiscoverRedirectPlugin(RemoteConfigManager(remoteConfig, Gson()))
            .shouldOverrideLoad(Uri.parse("https://wall.offers.example/list")))
    }

    @Test
    fun aNullScreensConfigAllowsNoHostInsteadOfFailing() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build())
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf("screensConfig" to "null"))
        assertNull(DiscoverRedirectPlugin(RemoteConfigManager(remoteConfig, Gson()))
            .shouldOverrideLoad(Uri.parse("https://wall.offers.example/list")))
    }
}
