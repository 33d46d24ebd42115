/*
 * Turns the callback-based BitLabs survey fetch into a suspend call. A CompletableDeferred is
 * completed by either the success or the error callback, and the caller suspends in await until
 * that happens. Each BitLabs survey is mapped to a Survey2, and the list is wrapped in one
 * SurveyResponse.
 */
package com.teltelin.swagbucksmobile.model.repository

import ai.bitlabs.sdk.BitLabs
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import unnamed.RequestParamKeys
import unnamed.Survey2
import unnamed.SurveysResponse as SurveyResponse
import unnamed.TagsQueryEncoder

class DiscoverRepository @Inject constructor() {

    suspend fun getBitLabsSurveys(): Result<SurveyResponse> {
        val deferred = CompletableDeferred<Result<SurveyResponse>>()
        val bitLabsTags = mapOf(
            RequestParamKeys.sourceIdKey to "",
            RequestParamKeys.appVersionKey to 89,
            RequestParamKeys.appVersionIdKey to ""
        )
        BitLabs.getSurveys(
            { surveys ->
                try {
                    // survey.value goes through Double and then Int, which truncates toward zero,
                    // so 12.7 becomes 12. The encoded tags are appended to the click URL only when
                    // that URL is non-empty.
                    val list = surveys.map { survey ->
                        Survey2(
                            false,
                            0,
                            survey.loi.toInt(),
                            survey.value.toDouble().toInt(),
                            survey.category.name,
                            0,
                            false,
                            "",
                            if (survey.clickUrl.isEmpty()) "" else survey.clickUrl + "&tags=" + TagsQueryEncoder.encode(bitLabsTags),
                            0,
                            "",
                            0,
                            "",
                            "",
                            false
                        )
                    }
                    deferred.complete(
                        Result.success(
                            SurveyResponse(false, false, list, 0.0)
                        )
                    )
                } catch (e: Exception) {
                    // Any exception thrown while mapping becomes a failure that carries only its
                    // message, so the caller gets a Result instead of a throw.
                    deferred.complete(Result.failure(Throwable(e.message)))
                }
            },
            { error ->
                deferred.complete(Result.failure(Throwable(error.message)))
            }
        )
        // Only the first complete call takes effect. If neither callback ever runs, await stays
        // suspended until the coroutine is cancelled.
        return deferred.await()
    }
}
