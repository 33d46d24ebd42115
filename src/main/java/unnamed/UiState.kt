package unnamed

/**
 * State of a screen: loading, showing its content, or showing an error with an optional title.
 */
sealed class UiState {
    data object Loading : UiState()

    data class Content<T>(val data: T) : UiState()

    data class Error(val title: ErrorMessage? = null) : UiState()
}
