/*
 * Immutable snapshot of a Swago screen: info starts loading with no response, while the claim
 * starts as succeeded with no amount.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import unnamed.SwagoInfo

@StabilityInferred(parameters = 0)
data class SwagoUIState(
    val swagoInfoStatus: LoadState = LoadState.Loading,
    val isInfoSuccess: Boolean = false,
    val swagoInfoResponse: SwagoInfo? = null,
    val swagoClaimStatus: LoadState = LoadState.Success,
    val claimAmount: Int? = null
)
