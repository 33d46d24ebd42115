package com.teltelin.swagbucksmobile.view.phoneverification

import com.teltelin.core.shared.Resource
import javax.inject.Inject
import unnamed.UserRepository

/** Asks the server to text a PIN to the member's phone (apm-66). */
class SendPinRequestUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(phone: String): PinResult =
        when (val result = userRepository.sendPhonePin(phone)) {
            is Resource.Success ->
                if (result.data.status == 200) PinResult.Success
                else PinResult.Error(result.data.message)

            is Resource.Error -> PinResult.Error(result.message ?: GENERIC_ERROR)
        }

    companion object {
        const val GENERIC_ERROR = "An error has occurred"
    }
}
