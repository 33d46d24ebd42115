/*
 * Holds one onboarding offer read from a JSON response through Gson: offer and award texts, links
 * for each platform, task and index numbers, plus display and state fields declared as var so they
 * stay mutable after parsing.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags keep an is prefix in Kotlin, but SerializedName maps them to the JSON keys
 * expandable, complete and animated. Every parameter from optionName on has a default, so code
 * that builds the object only has to pass the first eleven.
 */
data class OnboardingOfferResponse(
    val awardHeader: String?,
    val androidLink: String?,
    val offerLink: String?,
    val offerLabel: String?,
    val iosLink: String?,
    val taskName: String?,
    val offerSubHeader: String?,
    val offerIndex: Int?,
    val taskID: Int?,
    val offerHeader: String?,
    val awardSubHeader: String?,
    var optionName: String? = null,
    var wrapperId: String? = null,
    var innerWrapperId: String? = null,
    var h2: String? = null,
    var desc: String? = null,
    @SerializedName("earnSb")
    var earnSb: String? = null,
    var earnDetail: String? = null,
    var href: String? = null,
    var eventLabel: String? = null,
    var onClick: String? = null,
    var ctaId: String? = null,
    var cta: String? = null,
    var targetBlank: String? = null,
    var imageId: Int = 0,
    var offerType: Int = 0,
    @SerializedName("expandable")
    var isExpandable: Boolean = false,
    @SerializedName("complete")
    var isComplete: Boolean = false,
    @SerializedName("animated")
    var isAnimated: Boolean = false,
)
