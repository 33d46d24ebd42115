package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The entry screen: site counters (apm-151) and Google sign-in (apm-86) / sign-up (apm-85). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class EntryViewModelTest {
    private val backend = StubBackend()
    private val analytics = object : AnalyticsService {
        val events = mutableListOf<String>()
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }
    private val repository = UserRepositoryImpl(backend.dataSource, backend.store)

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(): EntryViewModel {
        if (FirebaseApp.getApps(backend.app).isEmpty()) {
            FirebaseApp.initializeApp(
                backend.app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("entry").setApiKey("key").build(),
            )
        }
        backend.prefs.save("last_logged_in_email", "start@example.org") // no advertiser-id lookup
        ApiDomains.preferenceManager = backend.prefs // AppConstants' URLs, until the app is in the build
        val loginUseCase = LoginUseCase(
            repository, backend.prefs, analytics, DeleteDatabaseUseCase(backend.db),
            IdentifyUserUseCase(backend.prefs, BrazeManager(backend.app.getSystemService(android.app.NotificationManager::class.java)!!,
                com.teltelin.core.notifications.PushNotificationFactory(), AppDeepLinkHandler(), com.braze.Braze.getInstance(backend.app))),
            GetUserStatusUseCase(backend.dataSource, backend.prefs),
            AppCheckGate(),
        )
        return EntryViewModel(
            loginUseCase, backend.store, analytics, PreRegIntroVariantStore(backend.prefs),
            RemoteConfigManager(FirebaseRemoteConfig.getInstance(), Gson()), SiteStatsRepository(backend.dataSource),
            backend.prefs, EmailRegistrationUseCase(repository, backend.prefs),
        )
    }

    private fun google(email: String) = GoogleAccountInformation(email, email, "Ada", "Lovelace")

    @Test
    fun aNewcomerSeesTheCountersJoinsWithGoogleAndAMemberSignsInWithIt() = runBlocking {
        backend.signUp("member@example.org")
        backend.prefs.save("token", "")
        backend.prefs.save("reg_intro_variant", "IntroWithContinueButton")
        val vm = viewModel()
        val events = mutableListOf<EntryNavigation>()
        vm.viewModelScope.launch { vm.navigateTo.collect { events += it } }

        StubBackend.awaitMain { (vm.uiState.value.introState as? IntroState.Intro)?.counters != null }
        assertTrue((vm.uiState.value.introState as IntroState.Intro).counters!!.members >= 1)
        assertTrue("reg_landing_entry" in analytics.events)

        // An unknown Google account is not signed in: the first-visit form comes up; joining
        // creates the account (apm-85) and signs it in.
        vm.startLoginWithGoogleAccount(google("newcomer@example.org"))
        StubBackend.awaitMain { events.isNotEmpty() }
        assertEquals(EntryNavigation.RegistrationForm(showFirstVisitModal = false), events.last())
        vm.onJoinNowClicked()
        StubBackend.awaitMain { events.last() == EntryNavigation.LoggedIn }
        assertEquals(EntryNavigation.LoggedIn, events.last())
        assertTrue(backend.prefs.getString("token")!!.isNotEmpty())
        // The sign-up leaves Home's onboarding flags (HomeActivityViewModel routes the new member by them).
        assertTrue(backend.prefs.getBoolean("should_show_games_onboarding"))
        assertTrue(backend.prefs.getBoolean("pref_key_onboarding_first_shown_after_register"))

        // A member's Google account signs in at once.
        backend.prefs.save("token", "")
        events.clear()
        vm.startLoginWithGoogleAccount(google("member@example.org"))
        StubBackend.awaitMain { events.isNotEmpty() }
        assertEquals(listOf<EntryNavigation>(EntryNavigation.LoggedIn), events)
        assertFalse(vm.uiState.value.isLoading)
    }
}
