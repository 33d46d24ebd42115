package com.teltelin.swagbucksmobile.view.home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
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
import unnamed.AnalyticsEvent
import unnamed.BottomNavTab
import unnamed.ErrorMessage
import unnamed.GetSwagUpDataUseCase
import unnamed.MenuItemData
import unnamed.NavigationEvent
import unnamed.StoreSwagUpsIdUseCase
import unnamed.SwagUpsViewModel
import unnamed.UiAction
import unnamed.UiMessage

/** The member's SwagUps listed and one activated, through SwagUpsViewModel and its use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SwagUpsViewModelTest {
    private val backend = StubBackend()
    private val getSwagUps = GetSwagUpDataUseCase(backend.dataSource, backend.prefs)

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(category: String) = SwagUpsViewModel(
        getSwagUps,
        StoreSwagUpsIdUseCase(backend.dataSource, backend.store),
        ActivateSwagUpUseCase(backend.dataSource, backend.prefs),
        SavedStateHandle(mapOf("swag_ups_category" to category)),
    )

    /** Collects what the view model sends to its screen. */
    private class Events(vm: SwagUpsViewModel) {
        val navigation = mutableListOf<NavigationEvent>()
        val actions = mutableListOf<UiAction>()
        val messages = mutableListOf<UiMessage>()

        init {
            // the screen collects the state while it is shown; WhileSubscribed shares it only then
            vm.uiState.launchIn(vm.viewModelScope)
            vm.navigateTo.onEach { navigation += it }.launchIn(vm.viewModelScope)
            vm.uiActionFlow.onEach { actions += it }.launchIn(vm.viewModelScope)
            vm.showMessageFlow.onEach { messages += it }.launchIn(vm.viewModelScope)
        }
    }

    @Test
    fun aSwagUpIsListedActivatedAndShownActiveAfterTheReload() {
        runBlocking { backend.signUp("swagups@example.org") }
        val vm = viewModel("HOME")
        val events = Events(vm)
        StubBackend.awaitMain { vm.uiState.value.swagUps.isNotEmpty() }
        val boost = vm.uiState.value.swagUps.single()
        assertEquals(1, boost.swagUpId)
        assertEquals("ACTIVATE NOW", boost.status)
        assertTrue(vm.uiState.value.animateTitle)
        assertTrue("first sight of this id", vm.uiState.value.forceShowImage)

        vm.onSwagUpChosen(boost.copy(status = "ACTIVATE NOW"))
        StubBackend.awaitMain { vm.uiState.value.swagUps.singleOrNull()?.status == "AVAILABLE" }
        assertEquals("AVAILABLE", vm.uiState.value.swagUps.single().status)
        StubBackend.awaitMain { events.actions.isNotEmpty() }
        assertEquals(listOf(AnalyticsEvent.TrackClickEvent("activate_swagup_home")), events.actions)
        assertTrue(events.messages.isEmpty())

        // The ids seen are kept per category, so the next screen does not force the image again.
        val again = viewModel("HOME")
        StubBackend.awaitMain { again.uiState.value.swagUps.isNotEmpty() }
        assertFalse(again.uiState.value.forceShowImage)
    }

    @Test
    fun aFailedActivationShowsTheServersMessageAndKeepsTheList() {
        runBlocking { backend.signUp("swagfail@example.org") }
        val vm = viewModel("HOME")
        val events = Events(vm)
        StubBackend.awaitMain { vm.uiState.value.swagUps.isNotEmpty() }

        vm.onSwagUpChosen(MenuItemData(swagUpId = 99, ctaUrl = "/x", status = "ACTIVATE NOW"))
        StubBackend.awaitMain { events.messages.isNotEmpty() && events.actions.isNotEmpty() }
        assertEquals(ErrorMessage.PlainText("Boost not found."), events.messages.single().message)
        assertEquals("ACTIVATE NOW", vm.uiState.value.swagUps.single().status)
    }

    @Test
    fun callToActionLinksRouteToTabsMerchantsOffersOrTheWebView() {
        runBlocking { backend.signUp("swagcta@example.org") }
        val vm = viewModel("HOME")
        val events = Events(vm)
        // the list the view model loads when created is in before the taps
        StubBackend.awaitMain { vm.uiState.value.swagUps.isNotEmpty() }
        assertEquals(1, vm.uiState.value.swagUps.single().swagUpId)
        fun choose(url: String) = vm.onSwagUpChosen(MenuItemData(swagUpId = 1, ctaUrl = url, status = "available"))

        choose("/games")
        choose("/grocery-receipts")
        choose("/shop/Id=42/deals")
        choose("/offer/Group=7")
        choose("/shop/Id=")
        choose("https://example.org/boost")
        choose("")
        vm.onSwagUpChosen(MenuItemData(swagUpId = 1, ctaUrl = null, status = "available"))
        StubBackend.awaitMain { events.navigation.size >= 5 }
        assertEquals(
            listOf(
                NavigationEvent.TabSwitchEvent(BottomNavTab.PLAY),
                NavigationEvent.TabSwitchEvent(BottomNavTab.MAGIC_RECEIPTS),
                NavigationEvent.MerchantDetailEvent("42"),
                NavigationEvent.OfferDetailEvent("7"),
                NavigationEvent.OpenWebViewEvent("https://example.org/boost"),
            ),
            events.navigation,
        )
    }
}
