/*
 * Screen states: empty, loading, an error with an optional message, or content listing offers.
 */
package unnamed

sealed class ViewState {
    data object Empty : ViewState()
    data object Loading : ViewState()
    data class Error(
        val message: String?,
    ) : ViewState()
    data class Content(
        val offers: List<ConfigHolder>,
    ) : ViewState()
}
