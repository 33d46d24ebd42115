/*
 * Wraps a single success flag that defaults to false.
 */
package com.teltelin.modules.networking.data.model.response

data class DailyGoalClaimResponse(val success: Boolean = false)
