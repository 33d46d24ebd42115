/*
 * Immutable snapshot of the splash screen state. Every field has an empty default, so
 * SplashUiState() means no navigation, dialog, update or error.
 */
package com.teltelin.swagbucksmobile.viewmodel

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.teltelin.swagbucksmobile.view.entry.DialogMessage

data class SplashUiState(
    val navigation: SplashNavigation? = null,
    val advertisingIdError: Int? = null,
    val showConnectionError: Boolean = false,
    val dialog: DialogMessage? = null,
    val appUpdate: AppUpdateInfo? = null,
)
