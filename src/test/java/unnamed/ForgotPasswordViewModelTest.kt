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

/** A password reset asked for a known address (apm-68) moves on to the check-your-inbox step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ForgotPasswordViewModelTest {
    private val backend = StubBackend()
    private val vm = ForgotPasswordViewModel(UserRepositoryImpl(backend.dataSource, backend.store))

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aKnownAddressGetsTheResetMailAndTheNextStep() = runBlocking {
        backend.signUp("forgetful@example.org")
        vm.onEmailTextChanged(" forgetful@example.org ")
        vm.onResetPasswordClick()
        assertTrue(vm.uiState.value.isErrorDialogVisible)
        StubBackend.awaitMain { vm.uiState.value.isNavigateToStep2 }
        assertFalse(vm.uiState.value.isErrorDialogVisible)
        assertEquals(1, backend.server.store().passwordResets.size)

        vm.onNavigationHandled()
        assertFalse(vm.uiState.value.isNavigateToStep2)
    }

    @Test
    fun aBadAddressIsMarkedAndAnUnknownOneShowsTheServersMessage() {
        vm.onEmailTextChanged("not-an-address")
        vm.onResetPasswordClick()
        assertEquals(ErrorMessage.StringResourceText(R.string.please_enter_a_valid_email_address), vm.uiState.value.errorMessage)
        assertFalse(vm.uiState.value.isErrorDialogVisible)

        vm.onEmailTextChanged("nobody@example.org")
        assertNull(vm.uiState.value.errorMessage)
        vm.onResetPasswordClick()
        StubBackend.awaitMain { vm.uiState.value.genericError != null }
        assertEquals(
            ErrorMessage.PlainText("We could not find an account with that email address."),
            vm.uiState.value.genericError,
        )
        assertFalse(vm.uiState.value.isNavigateToStep2)
        vm.onDialogMessageShown()
        assertNull(vm.uiState.value.genericError)
    }
}
