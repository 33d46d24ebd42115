/*
 * Fetches the daily poll from the repository and converts its Resource into a Kotlin Result.
 */
package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

class GetDailyPollUseCase @Inject constructor(
  private val repository: DailyPollRepository
) {
  suspend operator fun invoke(): Result<DailyPoll> {
    // A null error message yields an Exception with an empty message.
    return when (val result = repository.getDailyPoll()) {
      is Resource.Success -> Result.success(result.data)
      is Resource.Error -> Result.failure(Exception(result.message ?: ""))
    }
  }
}
