package unnamed

/**
 * The poll as the sheet shows it. isSubmitted switches from the answers to the result bars; while
 * a vote is being sent the submit button is disabled, and a failed vote leaves its message here.
 */
data class DailyPollData(
    val question: String,
    val answers: List<DailyPollAnswer>,
    val isSubmitted: Boolean,
    val pollId: Int? = null,
    val isFetchingResult: Boolean = false,
    val submitResultError: UiMessage? = null
) {
    val isEnabled: Boolean
        get() = !isFetchingResult

    val message: UiMessage?
        get() = submitResultError
}
