package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import android.content.Context
import com.teltelin.swagbucksmobile.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DiscoverTab
import unnamed.DiscoverViewModel2
import unnamed.ErrorMessage
import unnamed.TapjoySdk

/** The Discover sub-tabs, which depend on the member's country and the Tapjoy flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class DiscoverViewModel2Test {
    private val backend = StubBackend()

    /** The offer-wall SDK is not rebuilt: this one records what the view model asks of it. */
    private class Tapjoy(private val ready: Boolean) : TapjoySdk {
        val connectedAs = mutableListOf<String?>()
        var shown = 0
        override suspend fun connect(context: Context?, memberID: String?) { connectedAs += memberID }
        override fun requestContent() {}
        override fun isContentReady(): Flow<Boolean> = flowOf(ready)
        override fun showContent() { shown++ }
    }

    @After
    fun tearDown() = backend.stop()

    private fun member(country: String, tapjoy: Boolean) {
        backend.prefs.save("member_id_key", "4242")
        backend.prefs.save("country_code", country)
        backend.prefs.save("tapjoy_enabled", tapjoy)
    }

    @Test
    fun aMemberWithTapjoyOpensItsOfferWallFromTheTab() {
        member(TAPJOY_COUNTRY, tapjoy = true)
        val sdk = Tapjoy(ready = true)
        val vm = DiscoverViewModel2(backend.prefs, sdk)
        StubBackend.awaitMain { sdk.connectedAs.isNotEmpty() }

        assertTrue(DiscoverTab.TAPJOY in vm.getTabs())
        assertEquals(listOf<String?>("4242"), sdk.connectedAs)
        vm.onTabSelected(DiscoverTab.TAPJOY)
        StubBackend.awaitMain { sdk.shown == 1 }
        assertEquals(1, sdk.shown)
        assertTrue(vm.getShowTapjoy())
        assertNull(vm.getError())
    }

    @Test
    fun withoutTheFlagThereIsNoTapjoyTabAndNoConnection() {
        member(TAPJOY_COUNTRY, tapjoy = false)
        val sdk = Tapjoy(ready = true)
        val vm = DiscoverViewModel2(backend.prefs, sdk)
        StubBackend.awaitMain { false }

        assertFalse(DiscoverTab.TAPJOY in vm.getTabs())
        assertTrue(sdk.connectedAs.isEmpty())
    }

    @Test
    fun aTapjoyWallThatIsNotReadyShowsTheNotReadyError() {
        member(TAPJOY_COUNTRY, tapjoy = true)
        val sdk = Tapjoy(ready = false)
        val vm = DiscoverViewModel2(backend.prefs, sdk)
        vm.onTabSelected(DiscoverTab.TAPJOY)
        StubBackend.awaitMain { vm.getError() != null }

        assertEquals(ErrorMessage.StringResourceText(R.string.content_not_ready), vm.getError())
        assertEquals(0, sdk.shown)
        vm.clearError()
        assertNull(vm.getError())
    }

    @Test
    fun thePlaytimeIntroShowsOnceThenTheAwards() {
        member(TAPJOY_COUNTRY, tapjoy = false)
        val vm = DiscoverViewModel2(backend.prefs, Tapjoy(ready = true))

        vm.onTabSelected(DiscoverTab.PLAYTIME_AWARDS)
        assertTrue(vm.getShowPlaytimeIntro())
        assertFalse(vm.getShowPlaytimeAwards())
        vm.hidePlaytimeIntro()

        vm.onTabSelected(DiscoverTab.PLAYTIME_AWARDS)
        assertFalse(vm.getShowPlaytimeIntro())
        assertTrue(vm.getShowPlaytimeAwards())
    }

    companion object {
        const val TAPJOY_COUNTRY = "US"
    }
}
