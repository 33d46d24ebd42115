/*
 * Holds a nullable message and an Int status that defaults to 0.
 */
package com.teltelin.modules.networking.data.model.response

data class ForgotPasswordResponse(var message: String? = null, var status: Int = 0)
