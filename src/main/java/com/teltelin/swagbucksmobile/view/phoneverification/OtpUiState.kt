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
) {
    /** The typed PIN is shown in the theme colour until a check of it fails. */
    val isValid: Boolean get() = errorMessage == null

    /** The resend countdown is running (the view model keeps isLoading on while it ticks). */
    val hasCoolDown: Boolean get() = isLoading

    /** A request (send or check of the PIN) is on its way. */
    val showProgress: Boolean get() = isBusy
}
