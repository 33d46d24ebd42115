package unnamed

import android.app.Application
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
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

/** Sign in with email: the address is looked up (apm-31), then the password checked (apm-1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ContinueWithEmailViewModelTest {
    private val backend = StubBackend()
    private val analytics = object : AnalyticsService {
        val events = mutableListOf<String>()
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }
    private val repository = UserRepositoryImpl(backend.dataSource, backend.store)
    /** The offer id (hasOffersId) of each email login request the app sends. */
    private val offerIdsSent = mutableListOf<String?>()
    private val loginRepository = object : UserRepository by repository {
        override suspend fun getUserLogin(loginRequest: LoginRequest, appCheckToken: String?) =
            repository.getUserLogin(loginRequest, appCheckToken).also { offerIdsSent += loginRequest.hasOffersId }
    }
    private val loginUseCase = LoginUseCase(
        loginRepository, backend.prefs, analytics, DeleteDatabaseUseCase(backend.db),
        IdentifyUserUseCase(backend.prefs, BrazeManager(backend.app.getSystemService(android.app.NotificationManager::class.java)!!,
            com.teltelin.core.notifications.PushNotificationFactory(), AppDeepLinkHandler(), com.braze.Braze.getInstance(backend.app))),
        GetUserStatusUseCase(backend.dataSource, backend.prefs),
        AppCheckGate(),
    )

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(): ContinueWithEmailViewModel {
        backend.prefs.save("last_logged_in_email", "start@example.org") // no advertiser-id lookup
        return ContinueWithEmailViewModel(
            CheckEmailExistUseCase(repository), loginUseCase, SettingsRepository(backend.dataSource),
            GetSettingsUseCase(backend.dataSource, backend.prefs), backend.prefs, analytics,
            AdvertiserIdProvider(backend.app, backend.store),
        )
    }

    @Test
    fun aMemberGivesTheEmailThenThePasswordAndIsSignedIn() = runBlocking {
        backend.signUp("member@example.org") // password secret99
        backend.prefs.save("token", "")
        val vm = viewModel()

        vm.onEmailChanged("member@example.org")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.showPassword }
        assertFalse(vm.uiState.value.navigateToSignup)

        vm.onPasswordChanged("wrong-password")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.loginError != null }
        assertEquals(ErrorMessage.PlainText("Invalid email address or password."), vm.uiState.value.loginError)
        assertFalse(vm.uiState.value.isLoggedIn)

        vm.onPasswordChanged("secret99")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.isLoggedIn && !vm.uiState.value.isLoading }
        assertTrue(backend.prefs.getString("token")!!.isNotEmpty())
        assertEquals("member@example.org", backend.prefs.getString("last_logged_in_email"))
        assertTrue("login" in analytics.events)
    }

    @Test
    fun aFailedFirstLoginStillSendsTheOfferIdWithTheNextLogin() = runBlocking {
        backend.signUp("first@example.org") // password secret99
        backend.prefs.save("hasOffersId", "offer-id-0001")
        val vm = viewModel()
        vm.onEmailChanged("first@example.org")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.showPassword }

        vm.onPasswordChanged("wrong-password")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.loginError != null }
        vm.onPasswordChanged("secret99")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.isLoggedIn && !vm.uiState.value.isLoading }

        assertEquals(listOf("offer-id-0001", "offer-id-0001"), offerIdsSent)
    }

    @Test
    fun anUnknownEmailGoesToSignUpAndABadOneOrShortPasswordIsMarked() = runBlocking {
        backend.signUp("known@example.org")
        val vm = viewModel()

        vm.onEmailChanged("not-an-email")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.emailError != null }

        vm.onEmailChanged("newcomer@example.org")
        assertNull(vm.uiState.value.emailError)
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.navigateToSignup }
        assertFalse(vm.uiState.value.showPassword)

        vm.onEmailChanged("known@example.org")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.showPassword }
        vm.onPasswordChanged("abc")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.passwordError != null }
        assertFalse(vm.uiState.value.isLoggedIn)
    }

    @Test
    fun aLookupThatCannotReachTheServerShowsTheNoNetworkMessageAndStopsLoading() = runBlocking {
        val vm = viewModel()
        backend.server.stop()

        vm.onEmailChanged("member@example.org")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.generalError != null }
        assertEquals(ErrorMessage.StringResourceText(R.string.s_dialog_no_network), vm.uiState.value.generalError)
        assertFalse(vm.uiState.value.isLoading)
    }
}
