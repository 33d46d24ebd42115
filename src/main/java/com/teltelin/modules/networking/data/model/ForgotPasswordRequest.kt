/*
 * Carries a signature and an email address, both nullable, as a Request.
 */
package com.teltelin.modules.networking.data.model

data class ForgotPasswordRequest(
    var sig: String? = null,
    var emailAddress: String? = null
) : Request
