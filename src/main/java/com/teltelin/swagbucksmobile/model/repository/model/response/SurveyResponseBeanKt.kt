/*
 * Maps a network survey model into the app's SurveysEntity, copying each matching field one by
 * one.
 */
@file:JvmName("SurveyResponseBeanKt")

package com.teltelin.swagbucksmobile.model.repository.model.response

import com.teltelin.core.networking.model.response.NetworkSurveyResponse

fun NetworkSurveyResponse.toEntity(): SurveyResponseBean.SurveysEntity {
    // Inside apply, the bare names refer to the new entity, so this@toEntity is needed to read the
    // source. project_id, expiration and image_url are not copied and keep their defaults.
    return SurveyResponseBean.SurveysEntity().apply {
        isProfiler = this@toEntity.isProfiler
        position = this@toEntity.position
        loi = this@toEntity.loi
        sb = this@toEntity.sb
        survey_id = this@toEntity.survey_id
        isFeatured = this@toEntity.isFeatured
        note = this@toEntity.note
        survey_link = this@toEntity.survey_link
        project_type = this@toEntity.project_type
        survey_display_name = this@toEntity.survey_display_name
        points = this@toEntity.points
        anyReceiptEligible = this@toEntity.anyReceiptEligible
    }
}
