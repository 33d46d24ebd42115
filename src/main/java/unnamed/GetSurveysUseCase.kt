/*
 * Fetches surveys from the repository as a Result, through a suspending invoke operator.
 */
package unnamed

import javax.inject.Inject

class GetSurveysUseCase @Inject constructor(
    private val repository: SurveyRepository
) {
    suspend operator fun invoke(): Result<SurveysResponse> =
        repository.getSurveys()
}
