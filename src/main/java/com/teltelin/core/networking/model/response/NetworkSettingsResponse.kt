/*
 * Settings reply: a nullable code and status, plus a message that Gson reads through
 * SettingsMessageAdapterFactory.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.JsonAdapter

data class NetworkSettingsResponse(
    val code: Int?,
    val status: Int?,
    @JsonAdapter(SettingsMessageAdapterFactory::class)
    val message: SettingsResponseMessage
)
