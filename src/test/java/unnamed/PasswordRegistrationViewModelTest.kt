package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign up with email and password: the account is made (apm-4), then signed in (apm-1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class PasswordRegistrationViewModelTest {
    private val backend = StubBackend()
    private val analytics = object : AnalyticsService {
        val events = mutableListOf<String>()
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }
    private val repository = UserRepositoryImpl(backend.dataSource, backend.store)

    init {
        ApiDomains.preferenceManager = backend.prefs // AppConstants' URLs, until the app is in the build
    }

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(email: String) = PasswordRegistrationViewModel(
        SavedStateHandle(mapOf("email" to email)),
        RegisterWithEmailUseCase(repository, backend.prefs),
        LoginUseCase(
            repository, backend.prefs, analytics, DeleteDatabaseUseCase(backend.db),
            IdentifyUserUseCase(backend.prefs, BrazeManager(backend.app.getSystemService(android.app.NotificationManager::class.java)!!,
                com.teltelin.core.notifications.PushNotificationFactory(), AppDeepLinkHandler(), com.braze.Braze.getInstance(backend.app))),
            GetUserStatusUseCase(backend.dataSource, backend.prefs),
            AppCheckGate(),
        ),
        analytics, backend.store, backend.prefs, GetSettingsUseCase(backend.dataSource, backend.prefs),
    )

    @Test
    fun aNewcomerFixesAShortPasswordTicksTheTermsAndIsSignedIn() = runBlocking {
        backend.store.save("CAMPAIGN_ID", "440")
        val vm = viewModel("newcomer@example.org")
        StubBackend.awaitMain { "reg_form_entry" in analytics.events }
        assertTrue(vm.uiState.value.termsRequired)

        vm.onPasswordChanged("abc")
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.passwordError != null }
        assertTrue(vm.uiState.value.showTermsError)
        assertEquals(ErrorMessage.StringResourceText(R.string.please_enter_a_longer_password, listOf(6)), vm.uiState.value.passwordError)
        assertTrue("reg_form_error" in analytics.events)

        vm.onPasswordChanged("secret99")
        vm.onTermsAcceptedChanged(true)
        assertFalse(vm.uiState.value.showTermsError)
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.isTermsPromptShown && !vm.uiState.value.isLoading }
        assertTrue(backend.prefs.getString("token")!!.isNotEmpty())
        assertTrue("reg_post_create_login_success" in analytics.events)
    }

    @Test
    fun anEmailThatAlreadyHasAnAccountGetsTheServersMessageAndNoSignIn() = runBlocking {
        backend.signUp("taken@example.org")
        backend.prefs.save("token", "")
        val vm = viewModel("taken@example.org")

        vm.onPasswordChanged("secret99")
        vm.onTermsAcceptedChanged(true)
        vm.onContinueClick()
        StubBackend.awaitMain { vm.uiState.value.dialogError != null && !vm.uiState.value.isLoading }
        assertEquals(
            ErrorMessage.PlainText("An account already exists for this email address."),
            vm.uiState.value.dialogError,
        )
        assertFalse(vm.uiState.value.isTermsPromptShown)
        assertEquals("", backend.prefs.getString("token"))
    }
}
