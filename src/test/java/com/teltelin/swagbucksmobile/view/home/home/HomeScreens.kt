package com.teltelin.swagbucksmobile.view.home.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.new_version.NewHomeFragment
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsFragment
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
 * The home feed of a signed-in member (jobs 15 and 16) as the app starts it: HomeActivity's first
 * tab, NewHomeFragment with its Compose home. They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class HomeScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    private fun host(): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("home@example.org") }
        // The device is online (the home checks it before loading).
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        // A new member is first sent to the games onboarding (its path comes with the member's
        // onboarding info); the home tab lies under it.
        StubBackend.awaitMain { activity.navController.currentDestination?.id != R.id.nav_home }
        activity.navController.popBackStack(R.id.nav_home, false)
        // One promotion card, as the settings call leaves it; the home reads it when it resumes.
        backend.prefs.save("PROMOTIONS_DATA", """{"1": {"icon": "https://cdn.example.org/p.png", "path": "$base/promo/1"}}""")
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** Job 15: the first tab is the Compose home, whose feed lists the member's surveys and promotions. */
    @Test
    fun theSignedInHomeShowsItsFeed() {
        val activity = host()
        val home = activity.navHostFragment.childFragmentManager.primaryNavigationFragment
        assertTrue(home is NewHomeFragment)
        StubBackend.awaitMain { shown("Shopping habits") > 0 && shown("Promotions") > 0 }
        assertEquals(1, shown("Shopping habits"))
        assertEquals(1, shown(activity.getString(R.string.promotions)))
    }

    private fun opensThePromotion(activity: HomeActivity, card: Int) {
        while (shadowOf(activity).nextStartedActivity != null) Unit
        compose.onAllNodesWithContentDescription(activity.getString(R.string.promotion_card))[card]
            .performScrollTo().performClick()
        // The feed hands the destination on through a recomposition: let the frame clock run.
        var opened = emptyList<android.content.Intent>()
        repeat(40) {
            if (opened.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                opened = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            }
        }
        assertTrue(opened.toString(), opened.any {
            it.component?.className == InAppWebView::class.java.name &&
                android.net.Uri.decode(it.getStringExtra("inapp-webview-url")).contains("/promo/1")
        })
    }

    /** Job 16: PromotionsFragment, under the home, shows the promotions row and opens a tapped card. */
    @Test
    fun aPromotionCardOpensItsPage() {
        val activity = host()
        val home = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as NewHomeFragment
        val container = home.requireView().apply { id = View.generateViewId() }
        val promotions = PromotionsFragment()
        home.childFragmentManager.beginTransaction().add(container.id, promotions).commitNow()
        assertTrue(promotions.requireView() is ComposeView)
        StubBackend.awaitMain { shown("Promotions") == 2 }
        assertEquals(2, shown("Promotions"))
        // The fragment's row is the later of the two on screen.
        opensThePromotion(activity, compose.onAllNodesWithContentDescription(activity.getString(R.string.promotion_card)).fetchSemanticsNodes().size - 1)
    }
}
