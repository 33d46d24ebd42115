/*
 * Backs the screen that asks for an SMS code: navigation arguments seed a fixed ui state, and
 * requestSmsCode sends a PIN to the stored last four digits, then either navigates to SMS
 * verification with those digits or emits the error message.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneVerificationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendPinRequestUseCase: SendPinRequestUseCase
) : BaseViewModel<PhoneVerificationState>() {

    /**
     * Missing arguments fall back to false flags and to the literal text "null", which
     * requestSmsCode would then send.
     */
    private val uiStateFlow = MutableStateFlow(
        PhoneVerificationUiState(
            lastFourDigits = savedStateHandle.get<String>("last_four_digits") ?: "null",
            isOnReverification = savedStateHandle.get<Boolean>("is_on_reverification") ?: false,
            isGamingVerification = savedStateHandle.get<Boolean>("isGamingVerification") ?: false
        )
    )

    val uiState: StateFlow<PhoneVerificationUiState>
        get() = uiStateFlow.asStateFlow()

    fun requestSmsCode() {
        viewModelScope.launch {
            // The same lastFourDigits value is both sent and passed on to the navigation target.
            when (val result = sendPinRequestUseCase.execute(uiStateFlow.value.lastFourDigits)) {
                PinResult.Success -> _navigateTo.emit(
                    PhoneVerificationState.SmsVerification(uiStateFlow.value.lastFourDigits)
                )

                is PinResult.Error -> emitMessage(result.message)
            }
        }
    }
}
