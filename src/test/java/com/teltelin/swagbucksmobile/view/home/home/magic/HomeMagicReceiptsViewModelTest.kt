package com.teltelin.swagbucksmobile.view.home.home.magic

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.HomeMagicReceiptsUiState
import unnamed.HomeMagicReceiptsViewModel
import unnamed.InstoreOffersUseCase
import unnamed.OfferListStatusUseCase
import unnamed.ShopAndMagicOfferDetailsUseCase

/**
 * View-model side: the home Magic Receipts section loads the in-store offers (apm-80),
 * puts one on the member's list and takes it off (apm-83), and opens an offer's details (apm-81).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeMagicReceiptsViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** The view model with its state collected, as the screen does while it is shown. */
    private fun viewModel() = HomeMagicReceiptsViewModel(
        InstoreOffersUseCase(backend.dataSource, backend.store),
        ShopAndMagicOfferDetailsUseCase(backend.dataSource, backend.store),
        OfferListStatusUseCase(backend.dataSource, backend.store),
    ).also { it.uiState.launchIn(it.viewModelScope) }

    private fun HomeMagicReceiptsViewModel.awaitState(done: (HomeMagicReceiptsUiState) -> Boolean): HomeMagicReceiptsUiState {
        StubBackend.awaitMain { done(uiState.value) }
        return uiState.value
    }

    @Test
    fun theOffersLoadFeaturedFirstAndAnOfferGoesOnTheListAndOffAgain() {
        runBlocking { backend.signUp("receipts@example.org") }
        val vm = viewModel()
        assertEquals(HomeMagicReceiptsUiState.loading(), vm.uiState.value)
        vm.onRefreshDataEvent()
        val loaded = vm.awaitState { it.offers.isNotEmpty() }
        assertEquals(listOf(7001, 7002), loaded.offers.map { it.offerID })
        assertEquals("Any brand of coffee", loaded.offers[0].title)
        assertFalse(vm.loadingState)

        val offer = loaded.offers[1]
        assertFalse(offer.isAddedToList)
        vm.changeStatus(offer)
        val changed = vm.awaitState { it.refreshRequired }
        assertTrue(offer.isAddedToList)
        assertFalse(changed.showPleaseWait())

        // the server keeps it on the member's list: a fresh load shows it added
        val again = viewModel()
        again.onRefreshDataEvent()
        assertTrue(again.awaitState { it.offers.isNotEmpty() }.offers.first { it.offerID == 7002 }.isAddedToList)

        vm.changeStatus(offer)
        vm.awaitState { !it.refreshRequired }
        assertFalse(offer.isAddedToList)

        vm.getOfferDetails(7001)
        val details = vm.awaitState { it.offerToOpen() != null }.offerToOpen()!!
        assertEquals(7001, details.offerID)
        vm.clearLoadingState()
        assertNull(vm.uiState.value.offerToOpen())
    }

    @Test
    fun anUnknownOfferOrAFailedLoadDropsTheOffers() {
        runBlocking { backend.signUp("receiptsfail@example.org") }
        val vm = viewModel()
        vm.onRefreshDataEvent()
        vm.awaitState { it.offers.isNotEmpty() }

        vm.getOfferDetails(9999)
        assertEquals(HomeMagicReceiptsUiState.errorState(), vm.awaitState { it.offers.isEmpty() })

        backend.server.stop()
        vm.onRefreshDataEvent()
        StubBackend.awaitMain { !vm.loadingState }
        assertEquals(HomeMagicReceiptsUiState.errorState(), vm.uiState.value)
    }
}
