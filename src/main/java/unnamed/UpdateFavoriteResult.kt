package unnamed

/** The answer to adding or removing a favourite store. */
sealed class UpdateFavoriteResult {
    data object Success : UpdateFavoriteResult()

    data class Error(val message: String?) : UpdateFavoriteResult()
}
