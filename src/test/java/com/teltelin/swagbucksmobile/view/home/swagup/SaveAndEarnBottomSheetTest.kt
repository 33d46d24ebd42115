package com.teltelin.swagbucksmobile.view.home.swagup

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivateSwagUpUseCase
import unnamed.AnalyticsService
import unnamed.AnalyticsTracker
import unnamed.GetSwagUpDataUseCase
import unnamed.HeaderContainer
import unnamed.LocalAnalyticsService
import unnamed.LocalAnalyticsTracker
import unnamed.SaveAndEarnBottomSheet
import unnamed.SaveAndEarnViewModel
import unnamed.StoreSwagUpsIdUseCase
import unnamed.SwagUpsViewModel

/**
 * SwagUps through the Save and Earn bottom sheet (SaveAndEarnBottomSheet over SwagUpsViewModel and
 * SaveAndEarnViewModel): the member's SwagUps from the stand-in server listed on the shop's sheet
 * under their amount, one activated from its button, and the active one's button leading to its
 * link; the Save and Earn tab's entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveAndEarnBottomSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend = StubBackend()
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName to properties }
    }

    @After
    fun tearDown() = backend.stop()

    private fun show(category: String): Pair<SwagUpsViewModel, MutableList<String>> {
        val vm = SwagUpsViewModel(
            GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
            StoreSwagUpsIdUseCase(backend.dataSource, backend.store),
            ActivateSwagUpUseCase(backend.dataSource, backend.prefs),
            SavedStateHandle(mapOf("swag_ups_category" to category)),
        )
        val saveAndEarn = SaveAndEarnViewModel(backend.prefs)
        val links = mutableListOf<String>()
        rule.setContent {
            CompositionLocalProvider(LocalAnalyticsService provides analytics) {
                SaveAndEarnBottomSheet(
                    viewModel = vm, saveAndEarnViewModel = saveAndEarn,
                    screenName = "Home", goToTab = {}, openWebView = { links += it }, onNavigate = { _, _ -> },
                )
            }
        }
        return vm to links
    }

    @Test
    fun swagUpsAreListedOneIsActivatedAndTheActiveOneLeadsToItsLink() {
        runBlocking { backend.signUp("sheet@example.org") }
        val (vm, links) = show("SHOP") // the shop's sheet keeps the SwagUps of category SHOP
        rule.waitUntil(10_000) { rule.runOnIdle { vm.uiState.value.swagUps.isNotEmpty() } }
        // the SwagUps tab of the collapsed header expands the sheet onto the list
        rule.onNodeWithText("SwagUps").performClick()
        rule.onNodeWithText("10%").assertExists() // the card's title: the SwagUp's amount
        rule.onNodeWithText("Activate").performClick()
        rule.waitUntil(10_000) { rule.runOnIdle { vm.uiState.value.swagUps.single().status == "AVAILABLE" } }
        rule.waitUntil(5_000) { events.any { it.first == "activate_swagup_shop" } }

        rule.onNodeWithText("AVAILABLE").performClick()
        rule.runOnIdle { assertTrue(links.single().endsWith("/boosts/1")) }
        // the days left, counted from the expiry the server sends as a timestamp (7 days less the
        // time since), and the details with the SwagUp's terms
        rule.onNodeWithText("6 days", substring = true).performClick()
        rule.onNodeWithText("Extra 10% on shop cash back for 7 days").assertExists()
        rule.onNodeWithText("6 days left").assertExists()
    }

    @Test
    fun aUsMembersSaveAndEarnTabListsItsEntriesAndATapIsTracked() {
        runBlocking { backend.signUp("sheetus@example.org") }
        backend.prefs.save("country_code", "US")
        backend.prefs.save("PRESCRIPTIONS", "https://example.org/rx")
        // no SwagUp of this category: the sheet opens on the Save and Earn tab
        val (vm, _) = show("DISCOVER")
        // the load keeps the ids of all the server's SwagUps (its one is of the shop) but lists none here
        val ids = StoreSwagUpsIdUseCase(backend.dataSource, backend.store)
        rule.waitUntil(10_000) { rule.runOnIdle { ids.getSwagUpIds("DISCOVER").isNotEmpty() } }
        assertEquals(listOf(1), ids.getSwagUpIds("DISCOVER"))
        assertTrue(vm.uiState.value.swagUps.isEmpty())
        // the single entry's title heads the collapsed sheet; a tap on it expands the sheet
        rule.onAllNodesWithText("Prescriptions", useUnmergedTree = true).onFirst().performClick()
        rule.onNodeWithTag("PRESCRIPTIONS").performClick()
        rule.runOnIdle { assertEquals("mwte_prescriptions" to mapOf("screen_class" to "Home"), events.last()) }
    }

    /** The home games row's header reads a plain "View All" (view_all would show its count unfilled). */
    @Test
    fun theHomeGamesHeaderShowsAPlainViewAll() {
        val tracker = object : AnalyticsTracker {
            override fun reset() {}
            override fun setProperty(key: String, value: Any) {}
            override fun trackEvent(event: String, properties: Map<String, *>) {}
            override fun trackScreen(screenId: String) {}
        }
        rule.setContent { CompositionLocalProvider(LocalAnalyticsTracker provides tracker) { HeaderContainer(LocalContext.current) } }
        rule.onNodeWithText("View All").assertExists()
    }
}
