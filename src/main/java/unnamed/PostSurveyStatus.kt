package unnamed

/**
 * The message the surveys screen shows for the survey just left, from the status the survey web
 * view returned: the answer is under review, the member did not qualify, or nothing. The amount
 * the member earned or gets for trying is set on the message before it is shown.
 */
enum class PostSurveyStatus {
    UNDER_REVIEW_MESSAGE,
    DQ_MESSAGE,
    NO_MESSAGE;

    var earnedAmount: Int = 0
        private set

    fun updateEarnedAmount(amount: Int) {
        earnedAmount = amount
    }
}
