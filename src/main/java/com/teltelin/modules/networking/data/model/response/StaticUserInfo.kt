/*
 * Holds message, status and user details from a reply; every field defaults to null, so an empty
 * instance can be built.
 */
package com.teltelin.modules.networking.data.model.response

import com.teltelin.core.networking.model.response.UserInfo

import com.google.gson.annotations.SerializedName

data class StaticUserInfo(
    val message: String? = null,
    val status: Int? = null,
    @SerializedName("user_info")
    val userInfo: UserInfo? = null
)
