/*
 * Mutable login data holding a Facebook access token, an email and two integer flags.
 */
package com.teltelin.core.networking.model

data class FacebookLoginRequest(
    var accessToken: String? = null,
    var emailOptIn: Int? = null,
    var acceptedFirstVisitModal: Int? = null,
    var email: String? = null
) : Request
