package com.teltelin.core.networking.model.response

/**
 * One SwagUp as apm-122's list sends it; every field may be missing.
 */
data class SwagUpDto(
    val id: Int? = null,
    val expires: Long? = null,
    val amount: String? = null,
    val terms: String? = null,
    val buttonCallText: String? = null,
    val swagUpType: String? = null,
    val tag: String? = null,
    val callToActionUrl: String? = null,
    val status: String? = null,
    val activityCompletions: Int? = null,
    val bonusCopy: String? = null,
    val category: String? = null,
    val hasMinCompletions: Boolean? = null,
    val longDescription: String? = null,
    val minActivityCompletions: Int? = null,
    val priority: Int? = null,
    val subtitlePending: String? = null,
    val timeRemaining: String? = null,
)
