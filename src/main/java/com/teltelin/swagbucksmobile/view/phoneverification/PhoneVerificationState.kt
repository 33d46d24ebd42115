/*
 * Navigation target carrying the phone value into SMS PIN verification.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

sealed class PhoneVerificationState {
    data class SmsVerification(val userPhone: String) : PhoneVerificationState()
}
