/*
 * Holds a parsed survey-list reply: account flags, answer-promo details and a list of
 * SurveysEntity items, with snake_case JSON keys mapped to "is" properties.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

import androidx.databinding.BaseObservable

class SurveyResponseBean {
    /**
     * Defaults to 200 and keeps that value when the reply has no status key, because Gson builds
     * the object through its no-argument constructor.
     */
    var status = 200
    var message: String? = null

    @SerializedName("verified")
    var isVerified = false

    @SerializedName("profile_complete")
    var isProfile_complete = false

    @SerializedName("surveys_disabled")
    var isSurveys_disabled = false

    @SerializedName("hasAnswerPromo")
    var isHasAnswerPromo = false
    var answerPromoMultiplier = 0.0
    var answerPromoEndDate: Long = 0

    /**
     * Unlike the other flags, it starts true, so a reply without coppa_compliant counts as
     * compliant.
     */
    @SerializedName("coppa_compliant")
    var isCoppa_compliant = true
    var surveys: ArrayList<SurveysEntity>? = null

    /**
     * Extends BaseObservable so an item can be bound in data-binding layouts; survey_id is a
     * String that starts as "0".
     */
    class SurveysEntity : BaseObservable() {
        var survey_id: String = "0"
        var project_id = 0
        var project_type = 0
        var loi = 0
        var expiration = 0
        var note: String? = null
        var sb = 0

        @SerializedName("featured")
        var isFeatured = false

        @SerializedName("profiler")
        var isProfiler = false
        var survey_display_name: String? = null
        var image_url: String? = null
        var survey_link: String? = null
        var points: String? = null
        var position = 0

        @SerializedName("anyReceiptEligible")
        var anyReceiptEligible = false
    }
}
