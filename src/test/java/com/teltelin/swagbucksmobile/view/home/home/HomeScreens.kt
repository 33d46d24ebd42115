package com.teltelin.swagbucksmobile.view.home.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.new_version.NewHomeFragment
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The home feed of a signed-in member as the app starts it: HomeActivity's first
 * tab, NewHomeFragment with its Compose home, its Swago banner and the onboarding checklist. They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class HomeScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private var hostController: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    /** As in DiscoverScreens: the host is destroyed and the looper drained, so no late reply reaches the next test's Compose. */
    @After
    fun tearDown() {
        hostController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun host(before: (token: String) -> Unit = {}): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        before(runBlocking { backend.signUp("home@example.org") })
        // The device is online (the home checks it before loading).
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val controller = StubBackend.startHome().also { hostController = it }
        val activity = controller.get()
        // Promotion cards as the settings call leaves them (a path that is no card is dropped); the home reads them when it resumes.
        backend.prefs.save("PROMOTIONS_DATA", """{"1": {"icon": "https://cdn.example.org/p.png", "path": "$base/promo/1"},
            "2": {"icon": "https://cdn.example.org/q.png", "path": "/not-a-card"}, "3": {"icon": "https://cdn.example.org/r.png", "path": "$base/promo/3"}}""")
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** The first tab is the Compose home, whose feed lists the member's surveys and promotions. */
    @Test
    fun theSignedInHomeShowsItsFeed() {
        val activity = host()
        val home = activity.navHostFragment.childFragmentManager.primaryNavigationFragment
        assertTrue(home is NewHomeFragment)
        StubBackend.awaitMain { shown("Shopping habits") > 0 && shown("Promotions") > 0 }
        assertEquals(1, shown("Shopping habits"))
        assertEquals(1, shown(activity.getString(R.string.promotions)))
    }

    /** The home's games row (PlayComponent) shows the member's games from apm-140 once they have loaded; a tap opens the game's detail page. */
    @Test
    fun theGamesRowShowsTheMembersGames() {
        val activity = host()
        StubBackend.awaitMain { shown("Tile Match Quest") > 0 }
        assertTrue(shown("Tile Match Quest") > 0)
        assertEquals(0, shown("Farm Builder")) // no app id: held back until the installed apps are known
        // The card's own click, as a tap (or a screen reader) gives it: the feed's later sections move the card
        // while they load, so a tap at its last position could land beside it.
        val cards = compose.onAllNodes(hasClickAction() and hasText("Tile Match Quest"))
        cards[cards.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.OnClick)
        StubBackend.awaitMain { activity.navController.currentDestination?.id == R.id.commonOfferDetailFragment }
        assertEquals("2", activity.navController.currentBackStackEntry!!.arguments!!.getString("key_offer_placement_id"))
    }

    private fun opensThePromotion(activity: HomeActivity, card: Int, path: String) {
        while (shadowOf(activity).nextStartedActivity != null) Unit
        val description = activity.getString(R.string.promotion_card)
        val node = compose.onAllNodesWithContentDescription(description)[card].performScrollTo()
        // performScrollTo moves only the promotions row: the feed is scrolled down to the card too.
        compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasContentDescription(description)))[0]
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, node.fetchSemanticsNode().positionInRoot.y) }
        node.performClick()
        // The feed hands the destination on through a recomposition, which runs on the Compose rule's clock: let it run.
        var opened = emptyList<android.content.Intent>()
        repeat(40) {
            if (opened.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                compose.waitForIdle()
                opened = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            }
        }
        assertTrue(opened.toString(), opened.any {
            it.component?.className == InAppWebView::class.java.name &&
                android.net.Uri.decode(it.getStringExtra("inapp-webview-url")).contains(path)
        })
    }

    /** The home feed's promotions row shows the member's cards (a path that is no card is dropped); a tap on each opens its page. */
    @Test
    fun aPromotionCardOpensItsPage() {
        val activity = host()
        val card = activity.getString(R.string.promotion_card)
        StubBackend.awaitMain { compose.onAllNodesWithContentDescription(card).fetchSemanticsNodes().size == 2 }
        assertEquals(1, shown(activity.getString(R.string.promotions)))
        assertEquals(2, compose.onAllNodesWithContentDescription(card).fetchSemanticsNodes().size)
        opensThePromotion(activity, 0, "/promo/1")
        opensThePromotion(activity, 1, "/promo/3")
    }

    /** The onboarding checklist (OnBoardingListScreen) lists the member's tasks; the poll task leads back to the home tab. */
    @Test
    fun theOnboardingChecklistOpensATask() {
        val activity = host()
        activity.navController.navigate(R.id.action_global_onboarding)
        val poll = "Vote in the Daily Poll"
        StubBackend.awaitMain { shown(poll) > 0 && shown(activity.getString(R.string.get_your_first_gift_card_now)) > 0 }
        assertTrue(activity.navController.currentDestination?.id != R.id.nav_home)
        compose.onAllNodesWithText(poll)[0].performClick()
        StubBackend.awaitMain { activity.navController.currentDestination?.id == R.id.nav_home }
        assertEquals(R.id.nav_home, activity.navController.currentDestination?.id)
    }

    /**
     * A running Swago board the member has not joined puts the join banner
     * (HomeBannerSection) over the home; its button opens Swago and its close mark hides it.
     */
    @Test
    fun theSwagoJoinBannerOpensSwagoAndCloses() {
        PrefernceConstant.SWAGO_DISMIS = false
        val activity = host()
        val title = activity.getString(R.string.join_swago_title)
        StubBackend.awaitMain { shown(title) > 0 }
        val join = listOf(R.string.join_swago_btn, R.string.play_now).map { activity.getString(it) }.first { shown(it) > 0 }
        while (shadowOf(activity).nextStartedActivity != null) Unit
        compose.onAllNodesWithText(join)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SwagoActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        compose.onAllNodesWithContentDescription(activity.getString(R.string.swago_dismiss_button))[0].performClick()
        StubBackend.awaitMain { shown(title) == 0 }
        assertTrue(PrefernceConstant.SWAGO_DISMIS)
    }

    /**
     * Runs the main looper with its clock moving (the router posts its navigation 50 ms on) until [done] holds:
     * at least 100 steps, and on while the stand-in's answers (the onboarding check) are awaited, until 10 s of real
     * time have passed (at most 400 steps, 20 s of the clock).
     */
    private fun awaitClock(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var steps = 0
        while (!done() && steps < 400 && (steps < 100 || System.currentTimeMillis() < end)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(25)
            steps++
        }
    }

    private fun entry(home: HomeActivity, id: Int?) = home.navController.currentBackStack.value.lastOrNull { it.destination.id == id }

    /**
     * The shell of a member in a country without Magic Receipts: the bottom bar leaves that
     * tab out, the top bar shows the balance, a tab tap opens its graph, and the "deeplink" bundle a
     * push hands HomeActivity (DeepLinkRouter) opens its screen with its arguments. An unknown
     * destination, and a Magic Receipts link while that tab is hidden, leave the screen as it was.
     */
    @Test
    fun theShellsBarsAndDeepLinksLeadToTheirScreens() {
        backend.prefs.save("country_code", "GB")
        val activity = host { backend.server.store().byToken(it).balance = 1234 }
        val nav = activity.navController
        val balance = activity.getString(R.string.s_currency, 1234.toFormattedCurrency())
        StubBackend.awaitMain { shown(balance) > 0 }
        assertEquals(1, shown(balance))
        // HomeBottomNav tags each tab with its BottomNavTab name.
        fun tab(name: String) = compose.onAllNodesWithTag(name)
        for (name in listOf("HOME", "PLAY", "SURVEYS", "DISCOVER")) assertEquals(1, tab(name).fetchSemanticsNodes().size)
        assertEquals(0, tab("MAGIC_RECEIPTS").fetchSemanticsNodes().size)
        tab("PLAY")[0].performClick()
        awaitClock { nav.currentDestination?.id == R.id.navigation_play }
        assertEquals(R.id.navigation_play, nav.currentDestination?.id)

        // A push starts a new HomeActivity (NotificationHelper clears the task) with the bundle.
        fun open(destination: String, target: Int?, vararg args: Pair<String, String>): HomeActivity {
            hostController?.pause()?.stop()?.destroy()
            val push = android.content.Intent(activity, HomeActivity::class.java).putExtra("mess", "").putExtra("deeplink",
                androidx.core.os.bundleOf("deeplink_destination" to destination, "deeplink_arguments" to androidx.core.os.bundleOf(*args)))
            val home = Robolectric.buildActivity(HomeActivity::class.java, push).setup().also { hostController = it }.get()
            awaitClock { entry(home, target) != null }
            return home
        }
        // (A new member's games onboarding may open over the linked screen.)
        fun argument(target: Int, key: String, destination: String, vararg args: Pair<String, String>) =
            entry(open(destination, target, *args), target)?.arguments?.getString(key)
        assertEquals("201", argument(R.id.merchant_detail_fragment, "key_merchant_id", "SHOP", "Id" to "201"))
        assertEquals("2", argument(R.id.commonOfferDetailFragment, "key_offer_placement_id", "OFFER_DETAIL", "Id" to "2"))
        assertEquals("3", argument(R.id.navigation_discover_tab, "selectedTab", "DISCOVER", "tab" to "adgem"))

        // An unknown destination is skipped and stays on the intent; the hidden tab's link is taken and goes nowhere.
        assertTrue(open("NOWHERE", null).intent.hasExtra("deeplink"))
        val hidden = open("MAGIC_RECEIPTS", null)
        assertTrue(!hidden.intent.hasExtra("deeplink"))
        assertEquals(null, entry(hidden, R.id.nav_magic_receipts))
    }

    /**
     * The extras other screens start Home with (OfferLauncher's play push, a discover push, SurveySuccessFragment's
     * offer) lead to their screens, in a running Home (onNewIntent) or a new one; an unknown currentTab selects nothing.
     */
    @Test
    fun theExtrasOtherScreensSendLeadToTheirScreens() {
        val activity = host()
        val nav = activity.navController
        fun send(vararg extras: Pair<String, Any>) =
            hostController!!.newIntent(android.content.Intent(activity, HomeActivity::class.java).putExtras(androidx.core.os.bundleOf(*extras)))
        send("tab_key_shop" to 29, "tab_shop" to 0)
        awaitClock { nav.currentDestination?.id == R.id.navigation_play }
        assertEquals(R.id.navigation_play, nav.currentDestination?.id)
        send("tab_key_discover" to true, "tab_discover" to 3) // SwagcodeInputActivity's discover push
        awaitClock { nav.currentDestination?.id == R.id.navigation_discover_tab }
        assertEquals("3", entry(activity, R.id.navigation_discover_tab)?.arguments?.getString("selectedTab"))
        send("currentTab" to 7)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(!activity.intent.hasExtra("currentTab"))
        assertEquals(R.id.navigation_discover_tab, nav.currentDestination?.id)
        // A new Home (onCreate) started with the offer: it opens over the member's onboarding.
        hostController?.pause()?.stop()?.destroy()
        val offer = android.content.Intent(activity, HomeActivity::class.java).putExtras(androidx.core.os.bundleOf(
            "NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.commonOfferDetailFragment, "key_offer_placement_id" to "2"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, offer).setup().also { hostController = it }.get()
        awaitClock { entry(home, R.id.commonOfferDetailFragment) != null }
        assertEquals("2", entry(home, R.id.commonOfferDetailFragment)?.arguments?.getString("key_offer_placement_id"))
    }

    /**
     * The to-do sheet (todoListBottomSheet, as Account opens it) lists today's tasks from
     * apm-91 and its poll task opens the daily poll; with the server gone it opens empty.
     */
    @Test
    fun theToDoSheetListsTodaysTasksAndOpensThePoll() {
        val activity = host()
        val nav = activity.navController
        nav.navigate(R.id.todoListBottomSheet)
        StubBackend.awaitMain { shown("Watch a video") > 0 }
        for (task in listOf("Vote in the Daily Poll", "Answer a survey", "Visit the shop", "Watch a video")) {
            assertEquals(1, shown(task))
        }
        compose.onAllNodesWithText("Vote in the Daily Poll")[0].performClick()
        awaitClock { nav.currentDestination?.id == R.id.dailyPollBottomSheet }
        assertEquals(R.id.dailyPollBottomSheet, nav.currentDestination?.id)

        nav.popBackStack(R.id.nav_home, false)
        backend.server.stop()
        nav.navigate(R.id.todoListBottomSheet)
        awaitClock { shown("Watch a video") > 0 }
        assertEquals(R.id.todoListBottomSheet, nav.currentDestination?.id)
        assertEquals(0, shown("Watch a video"))
    }
}
