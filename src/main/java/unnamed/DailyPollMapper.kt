package unnamed

import com.teltelin.core.networking.model.response.NetworkDailyPollResponse
import com.teltelin.core.networking.model.response.NetworkSwagUpDataResponse
import com.teltelin.swagbucksmobile.swagup.data.SwagUp

/** Maps the daily poll and SwagUp responses of the network layer to the poll sheet's models. */
object DailyPollMapper {

    /**
     * An open poll comes with its answers; once the member has voted only the votes come back,
     * each row as [answer id, answer, votes, percent], and the poll counts as voted.
     */
    fun toDailyPoll(response: NetworkDailyPollResponse): DailyPoll {
        val poll = response.poll
        if (poll != null) {
            return DailyPoll(
                question = poll.question ?: "",
                answers = poll.answers.orEmpty().map { PollAnswer(it.answerID, it.answer, it.percent) },
                pollId = poll.pollID,
                isVoted = false
            )
        }
        val votes = response.votes
        return DailyPoll(
            question = votes?.question ?: "",
            answers = votes?.answers.orEmpty().map { row ->
                PollAnswer(row.getOrNull(0)?.toIntOrNull(), row.getOrNull(1), row.getOrNull(3)?.toIntOrNull())
            },
            pollId = null,
            isVoted = votes != null
        )
    }

    /** The first SwagUp of the response, or null when it holds none. */
    fun toSwagUp(response: NetworkSwagUpDataResponse): SwagUp? {
        val swagUp = response.swagups?.firstOrNull() ?: return null
        return SwagUp(
            id = swagUp.id,
            expiry = swagUp.expires?.toLongOrNull(),
            amount = swagUp.amount,
            terms = swagUp.terms,
            buttonCallText = swagUp.ctacopy,
            swagUpType = swagUp.swaguptype,
            tag = swagUp.tag,
            callToActionUrl = swagUp.ctalink,
            status = swagUp.status
        )
    }
}
