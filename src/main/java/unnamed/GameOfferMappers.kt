/*
 * Maps poll models to the daily poll display types and renames fields on the way.
 */
package unnamed

/**
 * Copies field by field.
 */
fun PollAnswer.toDailyPollAnswer(): DailyPollAnswer {
    return DailyPollAnswer(
        text = answerText,
        percentage = percentage,
        id = answerId
    )
}

fun DailyPoll.toDailyPollData(): DailyPollData {
    return DailyPollData(
        question = question,
        answers = answers.map { it.toDailyPollAnswer() },
        isSubmitted = isVoted,
        pollId = pollId
    )
}
