/*
 * Holds a single sign-on sign-up result, with mutable fields defaulting to null or zero.
 */
package com.teltelin.core.networking.model.response

data class NetworkSsoSignUpResponse(
    var message: String? = null,
    var status: Int = 0,
    var member_id: Int = 0,
    var token: String? = null)
