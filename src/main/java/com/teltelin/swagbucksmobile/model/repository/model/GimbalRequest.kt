/*
 * Immutable request holding a token, notified flag, place id, entrance and dwell times, and a
 * nullable sig.
 */
package com.teltelin.swagbucksmobile.model.repository.model

data class GimbalRequest(
    val token: String,
    val notified: Boolean,
    val gimbalplaceid: String,
    val entrancetime: Long,
    val dwelltime: Long,
    val sig: String?,
)
