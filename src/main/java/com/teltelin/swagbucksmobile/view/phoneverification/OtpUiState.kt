package com.teltelin.swagbucksmobile.view.phoneverification

/** What the PIN entry screen shows: the masked phone, the typed PIN and the resend cooldown. */
data class OtpUiState(
    val phone: String = "",
    val remainingSeconds: Long = 0,
    val pin: String = "",
    val pinLength: Int = 6,
    val isPinComplete: Boolean = false,
    val isLoading: Boolean = false,
    val isBusy: Boolean = false,
    val canResend: Boolean = true,
    val errorMessage: String? = null,
)
