package com.teltelin.swagbucksmobile.view.scratchandwin

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinViewModel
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
import unnamed.AnalyticsTracker
import unnamed.GetSwagUpDataUseCase
import unnamed.GetUserStatusUseCase
import unnamed.DataFetcher
import unnamed.GetXPRedeemUseCase
import unnamed.LocalAnalyticsTracker
import unnamed.ScratchAndWinRepository
import unnamed.ScratchAndWinScreen

/**
 * The Scratch & Win screen as ScratchAndWinFragment shows it (ScratchAndWinScreen over the
 * view model): the member's levels load when the screen starts, and picking a level reached by the
 * member's XP scratches a card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ScratchAndWinScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend = StubBackend()
    private val repository = ScratchAndWinRepository(backend.dataSource, backend.store)
    private val events = mutableListOf<String>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() {}
        override fun setProperty(key: String, value: Any) {}
        override fun trackEvent(event: String, properties: Map<String, *>) { events += event }
        override fun trackScreen(screenId: String) {}
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theLevelsLoadAndAReachedLevelScratchesACard() {
        runBlocking {
            backend.signUp("scratchscreen@example.org")
            val store = backend.server.store()
            store.credit(store.byEmail("scratchscreen@example.org"), 150, "Survey", 1)
        }
        val vm = ScratchAndWinViewModel(
            DataFetcher(repository),
            GetXPRedeemUseCase(repository),
            GetUserStatusUseCase(backend.dataSource, backend.prefs),
            GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
            ActivateSwagUpUseCase(backend.dataSource, backend.prefs),
            backend.prefs,
        )
        rule.setContent {
            CompositionLocalProvider(LocalAnalyticsTracker provides tracker) {
                ScratchAndWinScreen(vm)
            }
        }
        rule.waitUntil(10_000) { rule.runOnIdle { !vm.isLoading.value } }
        rule.onNodeWithText("Silver").assertExists()
        assertEquals(150, vm.uiState.value.xpBalance)

        rule.onNodeWithText("Bronze").performClick()
        rule.waitUntil(10_000) { rule.runOnIdle { vm.uiState.value.redeemResult != null && !vm.isScratchCardLoading.value } }
        assertEquals("25 points", vm.uiState.value.redeemMessage)
        assertTrue(vm.uiState.value.redeemResult!!.hasPrize)
    }
}
