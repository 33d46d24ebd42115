/*
 * Carries an access token, an email and two nullable Int flags.
 */
package com.teltelin.modules.networking.data.model

data class FacebookLoginRequest(
    var accessToken: String? = null,
    var emailOptIn: Int? = null,
    var acceptedFirstVisitModal: Int? = null,
    var email: String? = null
) : Request
