package com.teltelin.swagbucksmobile.view.home.discover.games

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.GameDetailsBottomSheet

/**
 * The game details sheet: it names the game, asks whether it was installed and played
 * through the app, and its button opens the page on how game tracking works in the in-app web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameDetailsBottomSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theSheetNamesTheGameAndOpensTheTrackingHelp() {
        rule.setContent { GameDetailsBottomSheet(gameName = "Idle Miner", onDismiss = {}) }

        rule.onNodeWithText("Idle Miner").assertIsDisplayed()
        rule.onNodeWithText("Game not tracking?").assertIsDisplayed()
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()

        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, started.component!!.className)
        assertEquals(AppConstants.APP_TRACKING_HELP_URL, started.getStringExtra("inapp-webview-url"))
    }
}
