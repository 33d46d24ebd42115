/*
 * Holds a screen title and redirect URL, both defaulting to empty strings.
 */
package unnamed

data class GoogleSSOReAuthUiState(
    val screenTitle: String = "",
    val redirectUrl: String = "",
)
