package com.teltelin.swagbucksmobile.view.home.discover.games

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.v3.GamesOnboardingFragment
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter
import com.teltelin.swagbucksmobile.viewmodel.GameViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Locale
import unnamed.GameViewModelRevamped

/**
 * The games screens as the app shows them, injected by the generated graph, against
 * the stand-in server, hosted over the update screen (a plain Hilt activity of the app).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class GamesScreens {
    private val backend = StubBackend()
    private val scope = CoroutineScope(Dispatchers.Main)

    @get:Rule
    val compose = createEmptyComposeRule()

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
        runBlocking { backend.store.save("token", backend.signUp("games@example.org")) }
    }

    private var controller: org.robolectric.android.controller.ActivityController<*>? = null

    /** The host is destroyed and the main looper drained, so no Compose write of this test is left for the next. */
    @After
    fun tearDown() {
        scope.cancel()
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun <F : Fragment> FragmentActivity.show(fragment: F): F {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun activity() = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().also { controller = it }.get()

    /** Home, with its navigation controller, opened on the games onboarding screen [id]. */
    private fun home(id: Int, args: Bundle): HomeActivity {
        val home = StubBackend.startHome().also { controller = it }.get()
        home.navController.navigate(id, args)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A member of group A is shown two games from the game list, and the onboarding is marked seen. */
    @Test
    fun theOnboardingRecommendsTwoGames() {
        backend.prefs.save("member_id_key", "5")
        backend.prefs.save("SHOP_GROUP_A", "5")
        backend.prefs.save("should_show_games_onboarding", true)
        val fragment = activity().show(GamesOnboardingFragment().apply { arguments = Bundle() })
        StubBackend.awaitMain { fragment.viewModel.offerList.value.size == 2 }
        assertEquals(setOf("Tile Match Quest", "Farm Builder"), fragment.viewModel.offerList.value.map { it.header }.toSet())
        assertFalse(backend.prefs.getBoolean("should_show_games_onboarding"))
    }

    /** Each recommended game has its own page: a swipe shows the second game's top payout. */
    @Test
    fun theOnboardingSwipesToTheSecondGame() {
        backend.prefs.save("member_id_key", "5")
        backend.prefs.save("SHOP_GROUP_A", "5")
        val fragment = activity().show(GamesOnboardingFragment().apply { arguments = Bundle() })
        StubBackend.awaitMain { fragment.viewModel.offerList.value.size == 2 }
        val second = fragment.viewModel.offerList.value[1]
        val amount = "$" + String.format(Locale.getDefault(), "%.2f", (second.payoutAmount ?: second.payout ?: 0) / 100f)
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeLeft() }
        waitForText(amount)
    }

    /**
     * With no app usage known the Play tab shows the usage-access banner for three sessions
     * at most; once dismissed it stays hidden.
     */
    @Test
    fun thePlayTabAsksForUsageAccessUntilDismissed() {
        val activity = activity()
        val games = ViewModelProvider(activity)[GameViewModelRevamped::class.java]
        scope.launch { games.uiState.collect {} }
        val fragment = activity.show(GameFragment())
        backend.prefs.save("pref_usage_dismissed", true)
        fragment.checkUsageStats()
        StubBackend.awaitMain { !games.uiState.value.isAppListLoading }

        backend.prefs.save("pref_usage_dismissed", false)
        backend.prefs.save("pref_usage_sessions", 2)
        fragment.checkUsageStats()
        StubBackend.awaitMain { games.uiState.value.isAppListLoading }
        assertEquals(3, backend.prefs.getInt("pref_usage_sessions"))
        fragment.checkUsageStats()
        assertEquals(3, backend.prefs.getInt("pref_usage_sessions"))
    }

    /** The Play tab, from Home, lists the member's games (GameScreen); a tapped game opens its detail, with Get Now. */
    @Test
    fun thePlayTabListsTheGamesAndOpensOne() {
        val home = StubBackend.startHome().also { controller = it }.get()
        home.navController.navigate(R.id.navigation_play)
        waitForText("Tile Match Quest")
        compose.onNodeWithText(home.getString(R.string.more_games_to_play)).assertExists()
        compose.onNode(hasText("Tile Match Quest") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        StubBackend.awaitMain { home.navController.currentDestination?.id == R.id.commonOfferDetailFragment }
        assertEquals(R.id.commonOfferDetailFragment, home.navController.currentDestination?.id)
        // The detail loads the game (apm-14, by its placement: the tile sends its subheader as the funnel).
        waitForText(home.getString(R.string.offer_get_now))
        compose.onNodeWithText(home.getString(R.string.offer_get_now)).assertExists()
    }

    /** "view all" opens on the tab picked on the Play tab (completed) and loads that list. */
    @Test
    fun viewAllOpensOnThePickedTab() {
        val activity = activity()
        ViewModelProvider(activity)[GameViewModelRevamped::class.java].categoryState.intValue = 2
        activity.show(ViewAllGamesFragment())
        val games = ViewModelProvider(activity)[GameViewModel::class.java]
        assertEquals(GameOfferFilter.COMPLETED, games.selectedFilter.value)
        StubBackend.awaitMain { !games.isAllGamesOffersLoading.value }
        assertTrue(games.allGamesOffers.isEmpty()) // a new member has completed no game
    }

    /** The gender and age step: continue stays off without a gender; with one it opens the category picker with both. */
    @Test
    fun theGenderAndAgeStepHandsItsAnswersToTheCategoryPicker() {
        backend.prefs.save("member_id_key", "5")
        val home = home(R.id.gender_and_age_picker_fragment, Bundle())
        val female = home.getString(R.string.female)
        val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        waitForText(female)
        compose.onNode(hasSetTextAction()).performTextInput("31")
        compose.onNode(button).assertIsNotEnabled()
        compose.onNodeWithText(female).performClick()
        compose.onNode(button).assertIsEnabled().performClick()
        StubBackend.awaitMain { home.navController.currentDestination?.id == R.id.gamesCategoryPickerFragment }
        val args = home.navController.currentBackStackEntry!!.arguments!!
        assertEquals("FEMALE" to 31, args.getString("gender") to args.getInt("age"))
    }

    /** A group B member who skips the category picker gets the onboarding without a preselection. */
    @Test
    fun aGroupBMemberSkipsTheCategoryPicker() {
        backend.prefs.save("member_id_key", "5")
        val home = home(R.id.gamesCategoryPickerFragment, bundleOf("gender" to "MALE", "age" to 40))
        waitForText("Puzzle")
        compose.onNodeWithText("Skip").performClick()
        StubBackend.awaitMain { home.navController.currentDestination?.id == R.id.gamesOnboardingFragment }
        assertNull(home.navController.currentBackStackEntry!!.arguments!!.getString("firstOfferId"))
    }
}
