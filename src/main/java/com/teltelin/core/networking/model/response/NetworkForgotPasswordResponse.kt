package com.teltelin.core.networking.model.response

/**
 * Forgot password response
 *
 * @constructor
 */
data class NetworkForgotPasswordResponse(
    var message: String? = null,
    var status: Int = 0
)
