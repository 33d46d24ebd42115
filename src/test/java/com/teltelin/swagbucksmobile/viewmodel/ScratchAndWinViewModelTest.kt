package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivateSwagUpUseCase
import unnamed.ErrorMessage
import unnamed.GetSwagUpDataUseCase
import unnamed.GetUserStatusUseCase
import unnamed.DataFetcher
import unnamed.GetXPRedeemUseCase
import unnamed.ScratchAndWinRepository
import unnamed.UiMessage

/** Scratch & Win levels, XP and a scratched card, through ScratchAndWinViewModel and its use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchAndWinViewModelTest {
    private val backend = StubBackend()
    private val repository = ScratchAndWinRepository(backend.dataSource, backend.store)

    @After
    fun tearDown() = backend.stop()

    private fun viewModel() = ScratchAndWinViewModel(
        DataFetcher(repository),
        GetXPRedeemUseCase(repository),
        GetUserStatusUseCase(backend.dataSource, backend.prefs),
        GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
        ActivateSwagUpUseCase(backend.dataSource, backend.prefs),
        backend.prefs,
    )

    private fun messagesOf(vm: ScratchAndWinViewModel): List<UiMessage> {
        val messages = mutableListOf<UiMessage>()
        vm.showMessageFlow.onEach { messages += it }.launchIn(vm.viewModelScope)
        return messages
    }

    @Test
    fun aMemberWithEnoughXpSeesTheLevelsAndScratchesAPointsCard() {
        runBlocking {
            backend.signUp("scratch@example.org")
            val store = backend.server.store()
            store.credit(store.byEmail("scratch@example.org"), 150, "Survey", 1)
        }
        val vm = viewModel()
        val messages = messagesOf(vm)

        vm.getXPInfo()
        StubBackend.awaitMain { !vm.isLoading.value }
        val loaded = vm.uiState.value
        assertEquals(listOf("Bronze", "Silver"), loaded.xpLevels.map { it.boxLabel })
        assertEquals(150, loaded.xpBalance)
        // 150 XP passes the end of Bronze (100)
        assertTrue(loaded.scratchCardEnabled)

        vm.getXPRedeem()
        StubBackend.awaitMain { !vm.isScratchCardLoading.value }
        val scratched = vm.uiState.value
        assertTrue(scratched.redeemResult!!.hasPrize)
        assertEquals("25 points", scratched.redeemMessage)
        // a points prize needs no SwagUp
        assertFalse(scratched.isRedeemPending)
        assertEquals(null, scratched.swagUp)
        assertFalse(scratched.scratchCardEnabled)
        assertTrue(messages.isEmpty())

        // the next screen starts from the levels and winners cached by apm-104
        val cached = viewModel().uiState.value
        assertEquals(listOf(0, 100), cached.xpLevels.map { it.xpStartValue })
        assertEquals(listOf(50, 200), cached.xpLevels.map { it.maxPrize })
    }

    @Test
    fun withoutXpTheCardIsNotEnabledAndScratchingWinsNothing() {
        runBlocking { backend.signUp("noxp@example.org") }
        val vm = viewModel()
        val messages = messagesOf(vm)

        vm.getXPInfo()
        StubBackend.awaitMain { !vm.isLoading.value }
        assertEquals(0, vm.uiState.value.xpBalance)
        assertFalse(vm.uiState.value.scratchCardEnabled)

        vm.getXPRedeem()
        StubBackend.awaitMain { !vm.isScratchCardLoading.value }
        val card = vm.uiState.value
        assertFalse(card.redeemResult!!.hasPrize)
        assertEquals(null, card.redeemMessage)
        assertFalse(card.isRedeemPending)
        assertEquals(listOf("Bronze", "Silver"), card.xpLevels.map { it.boxLabel })
        assertTrue(messages.isEmpty())
    }

    @Test
    fun whenTheServerIsGoneTheStateIsKeptAndScratchingShowsTheError() {
        runBlocking { backend.signUp("offline@example.org") }
        val vm = viewModel()
        val messages = messagesOf(vm)
        vm.getXPInfo()
        StubBackend.awaitMain { !vm.isLoading.value }
        val before = vm.uiState.value
        backend.server.stop()

        vm.getXPInfo()
        StubBackend.awaitMain { !vm.isLoading.value }
        assertEquals(before, vm.uiState.value)

        vm.getXPRedeem()
        StubBackend.awaitMain { !vm.isScratchCardLoading.value && messages.isNotEmpty() }
        assertFalse(vm.isScratchCardLoading.value)
        assertEquals(before, vm.uiState.value)
        assertTrue((messages.single().message as ErrorMessage.PlainText).contentText.isNotBlank())
    }
}
