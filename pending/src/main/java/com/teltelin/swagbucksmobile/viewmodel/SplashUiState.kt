package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.swagbucksmobile.view.entry.ConnectionErrorState
import unnamed.AppUpdateData

/**
 * Every field defaults to empty or false, so SplashUiState() means nothing to show or navigate to.
 */
data class SplashUiState(
    val navigateTo: SplashNavigation? = null,
    val advertisingIdErrorCode: Int? = null,
    val shouldShowAdvertiserDataError: Boolean = false,
    val shouldShowConnectionError: ConnectionErrorState? = null,
    val shouldLaunchAppUpdate: AppUpdateData? = null,
)
