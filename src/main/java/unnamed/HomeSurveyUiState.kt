package unnamed

/**
 * What the home survey card shows: a placeholder while loading, the first surveys, or nothing
 * after an error.
 */
sealed class HomeSurveyUiState {
    data object Loading : HomeSurveyUiState()

    data class Success(
        val hasMore: Boolean,
        val isCached: Boolean,
        val surveys: List<Survey2>,
        val score: Double
    ) : HomeSurveyUiState()

    data object Error : HomeSurveyUiState()
}
