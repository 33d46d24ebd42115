package com.teltelin.swagbucksmobile.view.home.swagup

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonParser
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * SwagUps as the app starts them: the feed's Swag Ups card and the top bar's SwagUps
 * (HomeActivity.navigateToHomeSwagUps) open the home's SwagUps banner over SwagUpsViewModel,
 * against the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SwagUpsScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private var host: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /**
     * The feed's Swag Ups card and Home's SwagUps route (navigateToHomeSwagUps) list both SwagUps; one
     * activated (apm-122) shows AVAILABLE after the reload and opens its link.
     */
    @Test
    fun homesSwagUpsListsTheSwagUpsActivatesOneAndOpensTheActiveOnesLink() {
        backend.server.store().arr("boosts").add(JsonParser.parseString(
            """{"id": 2, "amount": "5 SB", "terms": "5 SB more a survey", "ctacopy": "Activate", "tag": "ANSWER", "swaguptype": "answer", "days": 3}"""))
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        val token = runBlocking { backend.signUp("topbar@example.org") }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().also { host = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The feed's Swag Ups card (a promotion card with the SwagUps path, as the settings call leaves it; the
        // home reads the cards when it resumes) opens the banner over the first tab, with the member's SwagUps.
        backend.prefs.save("PROMOTIONS_DATA", """{"1": {"icon": "https://cdn.example.org/s.png", "path": "/mybonus"}}""")
        host!!.pause().resume()
        val card = activity.getString(R.string.swag_ups_promotion_card)
        StubBackend.awaitMain { compose.onAllNodesWithContentDescription(card).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onNodeWithContentDescription(card).performScrollTo()
        // performScrollTo moves only the promotions row: the feed is scrolled down to the card too.
        compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasContentDescription(card)))[0]
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, node.fetchSemanticsNode().positionInRoot.y) }
        node.performClick()
        // The feed hands the destination on through a recomposition, which runs on the Compose rule's clock: let it run.
        repeat(40) {
            if (shown("ACTIVATE NOW") < 2) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                compose.waitForIdle()
            }
        }
        assertTrue(shown("10%") > 0 && shown("5 SB") > 0)
        assertEquals(2, shown("ACTIVATE NOW"))
        compose.onNodeWithContentDescription(activity.getString(R.string.swago_dismiss_button)).performClick()
        StubBackend.awaitMain { shown("ACTIVATE NOW") == 0 }

        activity.navigateToHomeSwagUps()
        StubBackend.awaitMain { shown("10%") > 0 && shown("5 SB") > 0 }
        assertEquals(R.id.nav_home, activity.navController.currentDestination?.id)
        assertEquals(2, shown("ACTIVATE NOW"))

        compose.onNodeWithText("10%").performClick()
        StubBackend.awaitMain { shown("AVAILABLE") == 1 }
        assertEquals(setOf(1), backend.server.store().byToken(token).activeSwagups)
        assertEquals(1, shown("ACTIVATE NOW"))

        while (shadowOf(activity).nextStartedActivity != null) Unit
        compose.onNodeWithText("AVAILABLE").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, page.component!!.className)
        assertEquals("$base/boosts/1", page.getStringExtra("inapp-webview-url"))
    }
}
