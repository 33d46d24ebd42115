/*
 * Wraps a user info payload, which Gson reads from the JSON key user_info.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class StaticUserInfo(
	val message: String? = null,
	val status: Int? = null,
	@SerializedName("user_info") val userInfo: UserInfo? = null
)
