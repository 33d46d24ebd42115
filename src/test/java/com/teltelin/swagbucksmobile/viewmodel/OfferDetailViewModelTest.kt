package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.model.repository.PageVisitRepository
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivateSwagUpUseCase
import unnamed.GetOfferDetailsUseCase
import unnamed.GetPageVisitCountUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.IncreasePageVisitCountUseCase
import unnamed.LogImpressionUseCase
import unnamed.OfferDetailUiState
import unnamed.OfferDetailViewModel

/** A member opens an offer's detail page (apm-14); the visit is counted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class OfferDetailViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aMemberOpensAnOfferByItsFunnelAndTheVisitIsCounted() {
        runBlocking { backend.signUp("offer@example.org") }
        val dao = backend.db.pageVisitTrackerDao()
        val vm = OfferDetailViewModel(
            GetPageVisitCountUseCase(PageVisitRepository(dao)),
            GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
            ActivateSwagUpUseCase(backend.dataSource, backend.prefs),
            GetOfferDetailsUseCase(backend.store, backend.dataSource),
            IncreasePageVisitCountUseCase(dao),
            backend.store,
            LogImpressionUseCase(),
        )
        vm.viewModelScope.launch { vm.uiState.collect {} }
        vm.viewModelScope.launch { vm.pageVisitCount.collect {} }
        val collecting = vm.viewModelScope.coroutineContext.job.children.count()

        vm.getOfferDetail("1", isPlacementGroup = false, funnelId = "F9001")
        StubBackend.awaitMain { vm.uiState.value !is OfferDetailUiState.IdleState }
        val offer = (vm.uiState.value as OfferDetailUiState.LoadedState).getOffer()
        assertEquals(9001, offer.id)
        assertEquals("Sign up for Streamly", offer.header)

        vm.increasePageVisitCount("offer_detail", "9001")
        StubBackend.awaitMain { runBlocking { dao.getPageVisitCount("offer_detail", "9001") } == 1 }
        vm.getPageVisitCount("offer_detail", "9001")
        StubBackend.awaitMain { vm.pageVisitCount.value == 1 }
        assertEquals(1, vm.pageVisitCount.value)

        // the offer shown was reported (its impression posted off the main thread) and no call of the view model is left
        StubBackend.awaitMain { vm.viewModelScope.coroutineContext.job.children.count() == collecting }
        assertEquals(1, backend.server.store().impressions[9001])
    }
}
