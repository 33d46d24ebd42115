package com.teltelin.core.networking.model.response

/**
 * Email resolution response when getting email existence,
 *
 * @constructor
 */
data class NetworkEmailExistenceCheckResponse(
    var message: String? = null,
    var status: Int = 0,
    var email_exists: Boolean = false
)
