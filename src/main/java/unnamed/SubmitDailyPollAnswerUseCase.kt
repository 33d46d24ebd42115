package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

class SubmitDailyPollAnswerUseCase @Inject constructor(
    private val repository: DailyPollRepository
) {
    /** Sends the vote; the poll with its results comes back, or the server's message as failure. */
    suspend operator fun invoke(pollId: Int?, answerId: Int, sig: String?): Result<DailyPoll> {
        return when (val result = repository.submitDailyPollAnswer(pollId, answerId, sig)) {
            is Resource.Success -> Result.success(result.data)
            is Resource.Error -> Result.failure(Exception(result.message ?: ""))
        }
    }
}
