package unnamed

/**
 * Copies field by field; isSwag becomes isSwagAdded.
 */
fun PollAnswer.toDailyPollAnswer(): DailyPollAnswer {
    return DailyPollAnswer(
        answerIdValue = answerId,
        answerTextValue = answerText,
        isSwagAdded = isSwag
    )
}

/**
 * Answers keep their order.
 */
fun DailyPoll.toDailyPollData(): DailyPollData {
    return DailyPollData(
        questionText = questionText,
        answerList = answerList.map { it.toDailyPollAnswer() },
        pollIdValue = pollIdValue,
        isVotedStatus = isVotedStatus
    )
}
