package com.teltelin.swagbucksmobile.view.phoneverification

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.UiAction
import unnamed.UserRepositoryImpl

/** A PIN texted to the member's phone (apm-66) and checked (apm-67) through the view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class PhoneVerificationTest {
    private val backend = StubBackend()
    private val repository = UserRepositoryImpl(backend.dataSource, backend.store)
    private val sendPin = SendPinRequestUseCase(repository)
    private val verifyPin = VerifyPinUseCase(repository, backend.prefs)

    @After
    fun tearDown() = backend.stop()

    private fun otpViewModel(phone: String) =
        OtpViewModel(SavedStateHandle(mapOf("UserMobileKey" to phone)), sendPin, verifyPin, PhonePinStorer(backend.prefs))

    @Test
    fun aResentPinVerifiesThePhoneAndAWrongOneIsRefused() = runBlocking {
        backend.signUp("phone@example.org")
        val vm = otpViewModel("5551234567")
        val actions = mutableListOf<UiAction>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            vm.uiActionFlow.collect { actions += it }
        }

        vm.resendPin()
        StubBackend.awaitMain { VerificationUiState.ResetPinUi in actions }
        val pin = backend.server.store().byEmail("phone@example.org").pendingPin
        assertEquals(6, pin.length)
        // the send time is kept, so the resend cooldown runs
        assertNotEquals(0L, PhonePinStorer(backend.prefs).lastSendTimeMs("5551234567"))

        val wrong = if (pin == "000000") "111111" else "000000"
        vm.verifyPin(wrong)
        StubBackend.awaitMain { vm.uiState.value.errorMessage != null }
        assertEquals("The PIN you entered is not correct.", vm.uiState.value.errorMessage)
        assertFalse(vm.uiState.value.canResend)
        assertFalse(backend.prefs.getBoolean("OTP_VERIFIED"))

        vm.verifyPin(pin)
        StubBackend.awaitMain { VerificationUiState.UserVerifiedUi in actions }
        assertTrue(backend.server.store().byEmail("phone@example.org").otpVerified)
        assertTrue(backend.prefs.getBoolean("OTP_VERIFIED"))
        collector.cancel()
    }

    @Test
    fun theLastFourDigitsAreSentAndTheNextScreenGetsThem() = runBlocking {
        backend.signUp("reverify@example.org")
        val vm = PhoneVerificationViewModel(SavedStateHandle(mapOf("last_four_digits" to "5551230000")), sendPin)
        val destinations = mutableListOf<PhoneVerificationState>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            vm.navigateTo.collect { destinations += it }
        }
        vm.requestSmsCode()
        StubBackend.awaitMain { destinations.isNotEmpty() }
        assertEquals(PhoneVerificationState.SmsVerification("5551230000"), destinations.single())
        collector.cancel()
    }

    @Test
    fun aShortNumberOrASignedOutMemberGetsTheServersMessage() = runBlocking {
        backend.signUp("short@example.org")
        assertEquals(PinResult.Error("Please enter a valid phone number."), sendPin.execute("1234"))
        backend.prefs.save("token", "expired")
        val signedOut = sendPin.execute("5551234567")
        assertTrue(signedOut is PinResult.Error)
        assertFalse(verifyPin.execute("123456") == PinResult.Success)
    }
}
