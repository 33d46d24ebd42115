/*
 * Gson response model whose SerializedName annotations map snake_case JSON keys onto camelCase
 * properties.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Boolean flags default to false and every other field to null, so each constructor argument is
 * optional.
 */
data class UserInfo(
    val swagname: String? = null,
    @SerializedName("is_temp_swagname")
    val isTempSwagname: Boolean = false,
    @SerializedName("referral_link")
    val referralLink: String? = null,
    val cmp: Int? = null,
    @SerializedName("anonymous_user")
    val anonymousUser: Boolean = false,
    @SerializedName("homepage_order")
    val homepageOrder: List<Map<String, String>>? = null,
    @SerializedName("last_used_sso")
    val lastUsedSSO: String? = null
)
