package unnamed

/** What the daily poll sheet shows: the loader, the poll (or its results), or a failure. */
sealed class DailyPollUiState {
    object DailyPollLoadingState : DailyPollUiState()

    data class DailyPollSuccessState(val data: DailyPollData) : DailyPollUiState()

    data class DailyPollErrorState(val message: UiMessage) : DailyPollUiState()
}
