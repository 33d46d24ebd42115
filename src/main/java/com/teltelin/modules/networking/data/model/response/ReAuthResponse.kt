/*
 * Result with success, message and status, defaulting to false, null and null.
 */
package com.teltelin.modules.networking.data.model.response

data class ReAuthResponse(
    val success: Boolean = false,
    val message: String? = null,
    val status: Int? = null
)
