/*
 * Same shape as the Facebook login data, but it carries a Google ID token instead.
 */
package com.teltelin.core.networking.model

data class GoogleLoginRequest(
    var idToken: String? = null,
    var emailOptIn: Int? = null,
    var acceptedFirstVisitModal: Int? = null,
    var email: String? = null
) : Request
