/*
 * Response record of one winner's date, name and prize, all nullable strings.
 */
package com.teltelin.core.networking.model.response

data class Winner(
    val date: String? = null,
    val name: String? = null,
    val prize: String? = null
)
