/*
 * Holds one survey entry that Gson reads from JSON. Properties without @SerializedName bind to
 * keys spelled exactly like them, which is why several names keep snake_case.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor and keys absent from the
 * JSON keep these defaults.
 */
data class NetworkSurveyResponse (
    @SerializedName("profiler")
    var isProfiler: Boolean = false,

    var position: Int = 0,

    var loi: Int = 0,

    var sb: Int = 0,

    var survey_id: String = "0",

    var project_id: Int = 0,

    @SerializedName("featured") var isFeatured: Boolean = false,

    var note: String? = null,

    var survey_link: String? = null,

    var project_type: Int = 0,

    var image_url: String? = null,

    var expiration: Int = 0,

    var survey_display_name: String? = null,

    var points: String? = null,

    @SerializedName("anyReceiptEligible") var anyReceiptEligible: Boolean = false
)
