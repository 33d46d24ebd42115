/*
 * Generic reply wrapper around any payload T; unset fields stay null, and success defaults to
 * false.
 */
package com.teltelin.core.networking.model.response

data class ApiResponse<T>(
    val status: Int? = null,
    val message: String? = null,
    val success: Boolean = false,
    val data: T? = null,
)
