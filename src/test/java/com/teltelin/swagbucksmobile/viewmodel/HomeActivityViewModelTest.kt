package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.viewmodel.StubBackend.Companion.awaitMain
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
import unnamed.AnalyticsService
import unnamed.DeleteDatabaseUseCase
import unnamed.GetDailyGoalBonusUseCase
import unnamed.GetDailyGoalMeterUseCase
import unnamed.GetSettingsUseCase
import unnamed.GetStaticUserInfoUseCase
import unnamed.GetUserStatusUseCase
import unnamed.MessageBroadcaster
import unnamed.OfferRepositoryImpl
import unnamed.RemoteConfigManager
import unnamed.UserRepositoryImpl

/** The home shell's view model (top bar, session start, onboarding) over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class HomeActivityViewModelTest {
    private val backend = StubBackend()
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }
    private val remoteConfig: FirebaseRemoteConfig = run {
        if (FirebaseApp.getApps(backend.app).isEmpty()) {
            FirebaseApp.initializeApp(
                backend.app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("home").setApiKey("key").build(),
            )
        }
        FirebaseRemoteConfig.getInstance().also {
            it.setDefaultsAsync(mapOf<String, Any>("featureFlags" to """{"dailyGoal":true,"paidEmails":true}"""))
        }
    }

    private fun viewModel() = HomeActivityViewModel(
        GetDailyGoalBonusUseCase(backend.dataSource, backend.prefs),
        GetStaticUserInfoUseCase(UserRepositoryImpl(backend.dataSource, backend.store)),
        GetDailyGoalMeterUseCase(backend.dataSource, backend.prefs),
        GetUserStatusUseCase(backend.dataSource, backend.prefs),
        backend.prefs,
        backend.store,
        MessageBroadcaster(),
        DeleteDatabaseUseCase(backend.db),
        RemoteConfigManager(remoteConfig, Gson()),
        analytics,
        GetSettingsUseCase(backend.dataSource, backend.prefs),
        OfferRepositoryImpl(backend.dataSource, backend.store),
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aNewMembersSessionFillsTheTopBarAndLeadsToTheGamesOnboarding() = runBlocking {
        val token = backend.signUp("home@example.org")
        val member = backend.server.store().byToken(token)
        val vm = viewModel()
        val bar = vm.topAppBarState.value
        assertTrue(bar.showDailyGoal)
        assertTrue(bar.showPaidEmails)
        assertFalse(bar.showScratchAndWin)

        val onboarding = mutableListOf<OnboardingNavigation?>()
        vm.onboardingNavigation.onEach { onboarding += it }.launchIn(vm.viewModelScope)
        awaitMain { onboarding.isNotEmpty() }
        assertEquals(
            OnboardingNavigation.NavigateToPostRegGameFlow(backend.server.origin() + "/games/onboarding"),
            onboarding.single(),
        )

        vm.onSessionStart()
        awaitMain { !backend.prefs.getString("PREF_REFERRAL_LINK_APM_22").isNullOrEmpty() && backend.prefs.getInt("total_bonus") > 0 }
        assertEquals(backend.server.origin() + "/refer?rb=" + member.id, backend.prefs.getString("PREF_REFERRAL_LINK_APM_22"))
        assertFalse(backend.prefs.getBoolean("show_google_sso_re_auth_screen"))

        vm.updateToolbar()
        awaitMain { vm.topAppBarState.value.bonusAvailable && vm.topAppBarState.value.dailyGoalValue == 100 }
        val updated = vm.topAppBarState.value
        assertEquals(member.balance, updated.swagbucksBalance)
        assertEquals(backend.prefs.getInt("pref_key_apm_28_swagbucks"), updated.apm28Value)
        assertFalse(vm.loadingState)

        vm.deleteDb()
        assertEquals(listOf("reset"), events)
    }

    @Test
    fun withoutAServerTheStatusAndSettingsReportTheirErrors() = runBlocking {
        backend.signUp("offline@example.org")
        backend.prefs.save("swagbucks", 40)
        val vm = viewModel()
        // the onboarding check it starts (apm-146) is answered before the server goes
        awaitMain { vm.onboardingNavigation.replayCache.isNotEmpty() }
        assertEquals(
            OnboardingNavigation.NavigateToPostRegGameFlow(backend.server.origin() + "/games/onboarding"),
            vm.onboardingNavigation.replayCache.single(),
        )
        backend.server.stop()

        assertTrue(vm.getUserStatus() is Resource.Error)
        assertFalse(vm.loadingState)
        var failed = false
        vm.getSettings({ failed = true }, {})
        awaitMain { failed }
        assertTrue(failed)
        awaitMain { vm.topAppBarState.value.swagbucksBalance == 40 }
        assertEquals(40, vm.topAppBarState.value.swagbucksBalance)
        assertFalse(vm.topAppBarState.value.bonusAvailable)
    }
}
