/*
 * An award's type and value strings, both defaulting to null.
 */
package com.teltelin.core.networking.model.response

data class NetworkAwardResponse(
    val type: String? = null,
    val value: String? = null
)
