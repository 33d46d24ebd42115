/*
 * Immutable home screen state whose defaults describe an unavailable Swago, with no banner, no
 * Swagup and no user info yet.
 */
package com.teltelin.swagbucksmobile.viewmodel

import unnamed.StaticUserInfoResult
import unnamed.SwagoState

data class HomeFragmentUiState(
    val showSwagup: Boolean = false,
    val showSwagoBanner: Boolean = false,
    val swagoState: SwagoState = SwagoState.UNAVAILABLE,
    val swagoAmount: Int = 0,
    val swagoDate: String = "",

    val staticUserInfo: StaticUserInfoResult? = null,
)
