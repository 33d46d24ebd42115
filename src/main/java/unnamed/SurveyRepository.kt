package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The member's surveys (apm-48) and the profile survey (apm-46 get, apm-47 answer). The last good
 * survey list is kept, so a failed refresh still shows it, marked as cached.
 */
@Singleton
class SurveyRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    private var lastSurveys: SurveysResponse? = null

    private suspend fun getToken(): String = preferencesStore.getString("token")

    suspend fun getSurveys(): Result<SurveysResponse> {
        return when (val result = networkDataSource.getSurveyResponse(getToken(), PAGE_SIZE)) {
            is Resource.Success -> {
                val data = result.data
                if (data.status != 200) {
                    cachedOr(Exception(data.message.orEmpty()))
                } else {
                    val surveys = data.surveys.orEmpty().map {
                        Survey2(
                            it.isProfiler, it.position, it.loi, it.sb, it.survey_id, it.project_id,
                            it.isFeatured, it.note.orEmpty(), it.survey_link.orEmpty(), it.project_type,
                            it.image_url.orEmpty(), it.expiration, it.survey_display_name.orEmpty(),
                            it.points.orEmpty(), it.anyReceiptEligible
                        )
                    }
                    SurveysResponse(surveys.size >= PAGE_SIZE, false, surveys, data.answerPromoMultiplier)
                        .also { lastSurveys = it }
                        .let { Result.success(it) }
                }
            }
            is Resource.Error -> cachedOr(Exception(result.message.orEmpty()))
        }
    }

    private fun cachedOr(error: Exception): Result<SurveysResponse> =
        lastSurveys?.let { Result.success(it.copy(isCached = true)) } ?: Result.failure(error)

    suspend fun getProfileSurvey(): Result<SurveyResponse> =
        when (val result = networkDataSource.getProfileSurvey(getToken())) {
            is Resource.Success -> Result.success(result.data.toResponseDomain())
            is Resource.Error -> Result.failure(Exception(result.message.orEmpty()))
        }

    suspend fun saveAnswer(questionId: String, answer: String): Resource<SurveyResponse> {
        val memberId = preferencesStore.getString("member_id_key")
        return when (val result = networkDataSource.answerProfileSurvey(getToken(), questionId, answer, memberId)) {
            is Resource.Success -> Resource.success(result.data.toResponseDomain())
            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
