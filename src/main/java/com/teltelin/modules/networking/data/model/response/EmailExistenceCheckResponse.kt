/*
 * Holds a nullable message, an Int status that defaults to 0, and email_exists, which defaults to
 * false.
 */
package com.teltelin.modules.networking.data.model.response

data class EmailExistenceCheckResponse(var message: String? = null, var status: Int = 0, var email_exists: Boolean = false)
