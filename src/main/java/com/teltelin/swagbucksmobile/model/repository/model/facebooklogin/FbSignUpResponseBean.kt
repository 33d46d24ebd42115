/*
 * Holds a Facebook sign-up reply, with each field defaulting to null or zero.
 */
package com.teltelin.swagbucksmobile.model.repository.model.facebooklogin

data class FbSignUpResponseBean(
        var message: String? = null,
        var status: Int = 0,
        var member_id: Int = 0,
        var token: String? = null
)
