package com.teltelin.swagbucksmobile.view.phoneverification

/** The phone a PIN is asked for, and which flow opened the verification. */
data class PhoneVerificationUiState(
    val lastFourDigits: String = "",
    val isOnReverification: Boolean = false,
    val isGamingVerification: Boolean = false,
)
