package com.teltelin.swagbucksmobile.view.phoneverification

/** Outcome of sending (apm-66) or checking (apm-67) a phone PIN. */
sealed class PinResult {
    data object Success : PinResult()

    data class Error(val message: String) : PinResult()
}
