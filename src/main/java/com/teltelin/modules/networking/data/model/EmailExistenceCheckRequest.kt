/*
 * Carries an email address to check and a signature as a Request.
 */
package com.teltelin.modules.networking.data.model

data class EmailExistenceCheckRequest(
    var emailaddress: String? = null,
    var sig: String? = null
) : Request
