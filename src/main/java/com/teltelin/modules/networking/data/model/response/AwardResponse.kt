/*
 * Award description as a type and value pair, both optional strings.
 */
package com.teltelin.modules.networking.data.model.response

data class AwardResponse (
    val type: String? = null,
    val value: String? = null,
)
