/*
 * Drives the PIN entry screen: one OtpUiState flow feeds the UI, the two use cases send and check
 * PINs, and a one-second ticker enforces a resend cooldown. Send times persist per masked phone,
 * so init resumes an earlier cooldown and each successful resend starts a fresh one.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.utils.repeatEvery
import unnamed.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OtpViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendPinRequestUseCase: SendPinRequestUseCase,
    private val verifyPinUseCase: VerifyPinUseCase,
    private val phonePinStorer: PhonePinStorer
) : BaseViewModel<Unit>() {

    private var coolDownRunning = false
    /**
     * Read once; each tick subtracts elapsed seconds from it, and the finish handler restores it.
     */
    private val initialCoolDownSeconds = phonePinStorer.getCooldownSeconds()

    private val userPhone =
        savedStateHandle.get<String>("UserMobileKey") ?: "no phone found"

    private val uiStateFlow =
        MutableStateFlow(
            OtpUiState(
                phone = formatPhone(userPhone),
                remainingSeconds = initialCoolDownSeconds
            )
        )

    val uiState: StateFlow<OtpUiState> get() = uiStateFlow

    /**
     * Four characters are masked as trailing digits, e.g. "1234" becomes "(***) *** - 1234"; other
     * lengths pass unchanged.
     */
    private fun formatPhone(phone: String) =
        if (phone.length == 4) "(***) *** - $phone" else phone

    init {
        // Keyed by the masked phone, as resendPin saves it; 0 means nothing recorded. A stale time
        // still starts the ticker, whose first tick ends it.
        val lastSent = phonePinStorer.lastSendTimeMs(uiStateFlow.value.phone)
        if (lastSent != 0L) {
            initiateCoolDown(lastSent)
        }
    }

    private fun initiateCoolDown(startTime: Long = Date().time) {
        // Guards against a second ticker; the flag is set here and cleared by
        // onCoolDownFinished.
        if (coolDownRunning) return
        coolDownRunning = true
        viewModelScope.launch {
            uiStateFlow.update { it.copy(isLoading = true) }
            // Ticks once per second until the remaining cooldown runs out
            repeatEvery(1000) {
                val remaining = updateRemainingSeconds(startTime, Date().time)
                // Elapsed time truncates to whole seconds: 60 initial seconds and 20.5 s elapsed
                // give 40. At 1 or below, cancelling stops the ticks and fires the completion
                // handler.
                if (remaining <= TimeUnit.SECONDS.toSeconds(1L)) coroutineContext.cancel()
            }
        }.invokeOnCompletion { cause -> onCoolDownFinished(cause) }
    }

    private fun updateRemainingSeconds(startTime: Long, currentTime: Long): Long {
        val remaining = initialCoolDownSeconds - TimeUnit.MILLISECONDS.toSeconds(currentTime - startTime)
        uiStateFlow.update { it.copy(remainingSeconds = remaining) }
        return remaining
    }

    /**
     * Runs on both finish and cancellation without checking the cause, so either way the count
     * resets and resending is allowed.
     */
    private fun onCoolDownFinished(cause: Throwable?) {
        uiStateFlow.update {
            it.copy(
                isLoading = false,
                remainingSeconds = initialCoolDownSeconds,
                canResend = true
            )
        }
        coolDownRunning = false
    }

    fun resendPin() {
        uiStateFlow.update { it.copy(isBusy = true) }

        viewModelScope.launch {
            when (val result = sendPinRequestUseCase.execute(userPhone)) {
                PinResult.Success -> {
                    uiStateFlow.update {
                        it.copy(
                            canResend = true,
                            isPinComplete = true,
                            isBusy = false
                        )
                    }
                    _uiAction.emit(VerificationUiState.ResetPinUi)
                }

                is PinResult.Error -> {
                    uiStateFlow.update { it.copy(isBusy = false) }
                    emitMessage(result.message)
                    // Returning skips saving a send time and starting a cooldown, so a failed send
                    // leaves resending open.
                    return@launch
                }
            }

            // During a running cooldown the new time is stored but initiateCoolDown returns at
            // once, so the visible count keeps its old start.
            phonePinStorer.saveSendTime(uiStateFlow.value.phone, Date().time)
            initiateCoolDown()
        }
    }

    fun updatePin(pin: String) =
        uiStateFlow.update {
            it.copy(pin = pin, isPinComplete = pin.length == it.pinLength)
        }

    fun verifyPin(pin: String) {
        // Both flags flip before the request; the error branch restores them and blocks resending,
        // while success leaves them and only emits UserVerifiedUi.
        uiStateFlow.update { it.copy(isPinComplete = false, isBusy = true) }

        viewModelScope.launch {
            when (val result = verifyPinUseCase.execute(pin)) {
                PinResult.Success -> _uiAction.emit(VerificationUiState.UserVerifiedUi)

                is PinResult.Error -> uiStateFlow.update {
                    it.copy(
                        canResend = false,
                        isPinComplete = true,
                        isBusy = false,
                        errorMessage = result.message
                    )
                }
            }
        }
    }
}
