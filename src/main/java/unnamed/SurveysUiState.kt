package unnamed

/** How often the Answer tab has been resumed since it entered composition. */
enum class ResumedState {
    NOT_RESUMED, RESUMED_ONCE, RESUMED_TWICE, RESUMED_ABOVE_TWICE;

    /** The state after one more resume; it stays at RESUMED_ABOVE_TWICE. */
    fun next(): ResumedState = entries[minOf(ordinal + 1, RESUMED_ABOVE_TWICE.ordinal)]
}

/** What the Answer tab's permission prompt reads of the tab's state. */
data class SurveysUiState(val resumedState: ResumedState = ResumedState.NOT_RESUMED)
