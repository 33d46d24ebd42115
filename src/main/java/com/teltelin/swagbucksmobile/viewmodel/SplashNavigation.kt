/*
 * The destinations the splash screen can navigate to: app update, welcome or home.
 */
package com.teltelin.swagbucksmobile.viewmodel

sealed interface SplashNavigation {
    data class NavigateToAppUpdate(val forceUpdate: String?) : SplashNavigation
    data object NavigateToWelcome : SplashNavigation
    data object NavigateToHome : SplashNavigation
}
