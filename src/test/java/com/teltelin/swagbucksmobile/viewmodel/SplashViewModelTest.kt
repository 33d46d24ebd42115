package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor
import com.teltelin.swagbucksmobile.view.entry.DialogMessage
import io.mockk.every
import io.mockk.mockkStatic
import io.mockk.unmockkStatic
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
import unnamed.CheckAppUpdateUseCase
import unnamed.GetManualDomainsUseCase
import unnamed.GetUserStatusUseCase
import unnamed.MigrateCompanionAppSessionUseCase
import unnamed.MigrateSiblingAppSessionUseCase
import unnamed.SettingsRepository
import unnamed.UpgradeDatabaseUseCase

/** The splash start-up checks and the route they take, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SplashViewModelTest {
    private val backend = StubBackend()
    private var connected = true

    @After
    fun tearDown() = backend.stop()

    private fun splash(): SplashViewModel {
        val network = NetworkMonitor { connected }
        return SplashViewModel(
            SettingsRepository(backend.dataSource), backend.prefs,
            MigrateSiblingAppSessionUseCase(), MigrateCompanionAppSessionUseCase(),
            GoogleAdvertisersId(backend.app, backend.prefs), CheckAppUpdateUseCase(backend.prefs, network), network,
            GetManualDomainsUseCase(backend.dataSource, backend.prefs), backend.analytics,
            UpgradeDatabaseUseCase(backend.db), GetUserStatusUseCase(backend.dataSource, backend.prefs),
        )
    }

    private fun SplashViewModel.started(): SplashUiState {
        onCreate()
        StubBackend.awaitMain { uiState.value.navigation != null || uiState.value.dialog != null }
        return uiState.value
    }

    @Test
    fun aNewUserIsSentToTheEntryScreenWithTheServersHostsStored() {
        val state = splash().started()
        assertEquals("$state", SplashNavigation.NavigateToWelcome, state.navigation)
        assertEquals(backend.base.trimEnd('/'), backend.prefs.getString(PrefernceConstant.PREF_KEY_API_ORIGIN)?.trimEnd('/'))
        // the first launch stores a has-offers id once
        assertEquals(16, backend.prefs.getString("hasOffersId")!!.length)
        assertTrue(backend.prefs.getBoolean("pref_first_time"))
    }

    @Test
    fun aSignedOutMemberIsSentToTheEntryScreenWithTheEmailTheServerKnowsForTheAdvertisingId() {
        runBlocking {
            backend.dataSource.register("device.owner@example.org", "secret99", null, null, null, null, null, null, null)
            // an earlier sign-in on this device left its advertising id with the account; no session is kept
            backend.dataSource.loginWithCredentials("device.owner@example.org", "secret99", null, 0, null, null, null, "ad-device-1", 0, null)
        }
        backend.prefs.save("welcome_board_displayed", true)
        // the device's advertising id, as Google Play services would give it
        mockkStatic(AdvertisingIdClient::class)
        try {
            every { AdvertisingIdClient.getAdvertisingIdInfo(any()) } returns AdvertisingIdClient.Info("ad-device-1", false)
            val state = splash().started()
            assertEquals("$state", SplashNavigation.NavigateToWelcome, state.navigation)
            assertEquals("device.owner@example.org", backend.prefs.getString("last_logged_in_email"))
        } finally {
            unmockkStatic(AdvertisingIdClient::class)
        }
    }

    @Test
    fun aSignedInMemberGoesHomeAndTheStatusIsKept() {
        runBlocking { backend.signUp("splash.member@example.org") }
        val state = splash().started()
        assertEquals(SplashNavigation.NavigateToHome, state.navigation)
        assertFalse(backend.prefs.getString("member_id_key").isNullOrEmpty())
    }

    @Test
    fun aForcedUpdateOpensTheUpdateScreenInsteadOfRouting() {
        backend.prefs.save("force_update", "2")
        val state = splash().started()
        assertEquals(SplashNavigation.NavigateToAppUpdate("2"), state.navigation)
    }

    @Test
    fun offlineNothingIsStartedAndAFailedDomainCheckShowsTheNoNetworkDialog() {
        connected = false
        val offline = splash()
        offline.onCreate()
        StubBackend.awaitMain { true }
        assertNull(offline.uiState.value.navigation)
        assertEquals(DialogMessage.Res(R.string.s_dialog_no_network), offline.uiState.value.dialog)

        connected = true
        backend.server.stop()
        val state = splash().started()
        assertNull(state.navigation)
        val dialog = state.dialog
        assertTrue("$dialog", dialog is DialogMessage.Res && dialog.resId == R.string.s_dialog_no_network || dialog is DialogMessage.Text)
    }

    @Test
    fun anOldStoredVersionClearsTheFirstTimeRatingFlagAndANewOneKeepsIt() {
        backend.prefs.save("APP_VERSION", "600")
        backend.prefs.save("PREF_RATING_FIRST_TIME", true)
        splash().started()
        assertFalse(backend.prefs.getBoolean("PREF_RATING_FIRST_TIME"))

        backend.prefs.save("APP_VERSION", "700")
        backend.prefs.save("PREF_RATING_FIRST_TIME", true)
        splash().started()
        assertTrue(backend.prefs.getBoolean("PREF_RATING_FIRST_TIME"))
    }
}
