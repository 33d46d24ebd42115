package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor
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
import unnamed.AnalyticsTracker
import unnamed.DiscoverOffersViewModel
import unnamed.ErrorMessage
import unnamed.LogImpressionUseCase
import unnamed.Offer
import unnamed.OfferWallUseCase

/** The Discover offer wall (apm-13) through its view model, online and offline. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class DiscoverOffersViewModelTest {
    private val backend = StubBackend()
    private var online = true
    private val events = mutableListOf<Pair<String, Map<String, *>>>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() {}
        override fun setProperty(key: String, value: Any) {}
        override fun trackEvent(event: String, properties: Map<String, *>) { events += event to properties }
        override fun trackScreen(screenId: String) {}
    }

    @After
    fun tearDown() = backend.stop()

    private fun viewModel() = DiscoverOffersViewModel(
        backend.prefs,
        LogImpressionUseCase(),
        OfferWallUseCase(backend.store, backend.dataSource),
        NetworkMonitor { online },
        tracker,
    )

    @Test
    fun aMemberSeesTheOfferWallWithoutGamesAndPicksAnOffer() {
        runBlocking { backend.signUp("discover@example.org") }
        val vm = viewModel()
        StubBackend.awaitMain { !vm.uiState.value.isLoading }

        val state = vm.uiState.value
        assertEquals(listOf("Sign up for Streamly"), state.offers.map { it.title })
        assertEquals(1, state.offers[0].offerId)
        assertTrue(state.offers[0].link!!.contains("/offer/start?id=9001"))
        assertNull(state.error)

        vm.onOfferSelected(state.offers[0])
        assertEquals(state.offers[0], vm.uiState.value.selectedOffer)
        assertEquals("Discover_select", events.single().first)
        assertEquals("Sign up for Streamly", events.single().second["ItemValue"])
        vm.clearSelection()
        assertNull(vm.uiState.value.selectedOffer)
    }

    @Test
    fun offlineTheWallIsNotAskedForAndTheNoNetworkMessagesShow() {
        runBlocking { backend.signUp("offline@example.org") }
        online = false
        val vm = viewModel()
        StubBackend.awaitMain { !vm.uiState.value.isLoading }

        val state = vm.uiState.value
        assertTrue(state.offers.isEmpty())
        assertFalse(state.isRefreshing)
        assertEquals(ErrorMessage.StringResourceText(R.string.msg_network_unavailable), state.message)
        assertEquals(ErrorMessage.StringResourceText(R.string.s_dialog_no_network), state.dialogMessage)

        vm.hideLoading()
        assertNull(vm.uiState.value.dialogMessage)
    }

    @Test
    fun anOfferPickedOfflineIsNotOpenedButStillCounted() {
        runBlocking { backend.signUp("picker@example.org") }
        val vm = viewModel()
        StubBackend.awaitMain { !vm.uiState.value.isLoading }
        online = false

        vm.onOfferSelected(vm.uiState.value.offers[0])
        assertNull(vm.uiState.value.selectedOffer)
        assertEquals(ErrorMessage.StringResourceText(R.string.s_dialog_no_network), vm.uiState.value.dialogMessage)
        assertEquals(listOf("Discover_select"), events.map { it.first })
    }

    @Test
    fun aFailedRequestEndsLoadingAndRefreshingWithoutAnErrorText() {
        runBlocking { backend.signUp("down@example.org") }
        backend.server.stop()
        val vm = viewModel()
        StubBackend.awaitMain { !vm.uiState.value.isLoading }
        vm.reloadOffers()
        StubBackend.awaitMain { !vm.uiState.value.isRefreshing }

        val state = vm.uiState.value
        assertFalse(state.isLoading)
        assertFalse(state.isRefreshing)
        assertTrue(state.offers.isEmpty())
        assertNull(state.error)
    }

    /** Each shown offer posts its own impression once, though the other offer's address holds its id's digit ("127..."). */
    @Test
    fun twoShownOffersEachPostTheirImpressionOnce() {
        runBlocking { backend.signUp("impressions@example.org") }
        val vm = viewModel()
        StubBackend.awaitMain { !vm.uiState.value.isLoading }
        val first = vm.uiState.value.offers[0]
        val second = Offer(2, "Tile Match Quest", "", "", 1200, "", first.impressionUrl.replace("9001", "9002"), "", true)

        vm.trackImpression(first)
        vm.trackImpression(second)
        vm.trackImpression(second)
        val impressions = backend.server.store().impressions
        StubBackend.awaitMain { impressions[9001] != null && impressions[9002] != null }
        assertEquals(1, impressions[9001])
        assertEquals(1, impressions[9002])
    }
}
