/*
 * Two singleton UI actions for verification: resetting the PIN and a verified user.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import unnamed.UiAction

sealed class VerificationUiState : UiAction() {
	data object ResetPinUi : VerificationUiState()

	data object UserVerifiedUi : VerificationUiState()
}
