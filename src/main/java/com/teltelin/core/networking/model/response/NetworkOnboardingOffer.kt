/*
 * Holds one onboarding offer parsed by Gson from a network response. Gson fills each property from
 * the JSON key of the same name, except where a SerializedName annotation gives another key.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * The first eleven properties are read-only and have no default. The rest are mutable and end as
 * null, 0 or false when their keys are missing. The three Boolean flags read keys without the is
 * prefix.
 */
data class NetworkOnboardingOffer(
    val awardHeader: String?,
    val androidLink: String?,
    val offerLink: String?,
    val offerLabel: String?,
    val iosLink: String?,
    val taskName: String?,
    val offerSubHeader: String?,
    val offerIndex: Long?,
    val taskID: Long?,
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
    var isAnimated: Boolean = false
)
