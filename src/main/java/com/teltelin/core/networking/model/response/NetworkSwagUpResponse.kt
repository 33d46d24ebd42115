/*
 * Carries a success flag and a nullable list of possibly null SwagUpDto items.
 */
package com.teltelin.core.networking.model.response

data class NetworkSwagUpResponse (
    val success: Boolean? = false,
    val swagups : List<SwagUpDto?>? = emptyList()
        )
