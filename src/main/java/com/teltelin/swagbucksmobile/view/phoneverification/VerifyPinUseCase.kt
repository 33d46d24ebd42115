package com.teltelin.swagbucksmobile.view.phoneverification

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import unnamed.UserRepository

/**
 * Checks the PIN the member typed (apm-67); a match marks the phone as verified in the stored
 * user status.
 */
class VerifyPinUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceManager: AppPreferenceManager
) {
    suspend fun execute(pin: String): PinResult =
        when (val result = userRepository.verifyPhonePin(pin)) {
            is Resource.Success ->
                if (result.data.status == 200) {
                    preferenceManager.save("OTP_VERIFIED", true)
                    PinResult.Success
                } else {
                    PinResult.Error(result.data.message)
                }

            is Resource.Error -> PinResult.Error(result.message ?: SendPinRequestUseCase.GENERIC_ERROR)
        }
}
