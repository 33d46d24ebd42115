/*
 * Pairs a required integer status with a message; neither has a default.
 */
package com.teltelin.modules.networking.data.model.response

data class GenericResponse(
    val status: Int,
    val message: String
)
