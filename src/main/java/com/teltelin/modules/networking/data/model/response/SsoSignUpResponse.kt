/*
 * Holds a sign-up reply's message, status, member_id and token as mutable properties.
 */
package com.teltelin.modules.networking.data.model.response

data class SsoSignUpResponse (
        var message: String? = null,
        var status: Int = 0,
        var member_id: Int = 0,
        var token: String? = null

)
