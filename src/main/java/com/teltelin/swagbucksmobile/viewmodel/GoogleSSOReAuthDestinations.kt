/*
 * Navigation targets for re-authentication: the Google SSO step, a web view at a URL, or going
 * back.
 */
package com.teltelin.swagbucksmobile.viewmodel

sealed class GoogleSSOReAuthDestinations {
    data object GoogleSSO: GoogleSSOReAuthDestinations()
    data class NavigateToWebView(val url: String): GoogleSSOReAuthDestinations()
    data object NavigateBack: GoogleSSOReAuthDestinations()
}
