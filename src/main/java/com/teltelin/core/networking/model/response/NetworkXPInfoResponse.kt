package com.teltelin.core.networking.model.response

// --------------------- XP INFO ---------------------
data class NetworkXPInfoResponse(
    val status: Int? = null,
    val message: String? = null,
    val levels: List<XPLevel>? = emptyList(),
    val recent: List<Winner>? = emptyList()
)
