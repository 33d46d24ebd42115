/*
 * Level progress values; each field defaults to zero or null.
 */
package com.teltelin.core.networking.model.response

data class MemberLevelInfo(
    val active: Int = 0,
    val levelID: Int = 0,
    val levelName: String? = null,
    val sbEarned: Int = 0,
    val sbToNextLevel: Int = 0,
)
