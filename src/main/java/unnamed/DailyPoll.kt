/*
 * Holds a poll question, its answers, an optional id and whether it was voted on.
 */
package unnamed

data class DailyPoll(
    val question: String,
    val answers: List<PollAnswer>,
    val pollId: Int?,
    val isVoted:Boolean
)
