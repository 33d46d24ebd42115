package com.teltelin.core.networking.model.response

/**
 * @property ip        The IP address.
 * @property version    The IP address version.
 * */
data class NetworkIpResponse(
    val ip: String?,
    val version: Int?
)
