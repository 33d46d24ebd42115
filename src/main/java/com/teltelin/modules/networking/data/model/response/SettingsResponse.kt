/*
 * Carries a settings reply as code and status numbers plus a message whose JSON is read through
 * the adapter factory named on it.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.JsonAdapter
import com.teltelin.core.networking.model.response.SettingsMessageAdapterFactory
import com.teltelin.core.networking.model.response.SettingsResponseMessage

data class SettingsResponse(
    val code: Int?,
    val status: Int?,
    @JsonAdapter(SettingsMessageAdapterFactory::class)
    val message: SettingsResponseMessage
)
