/*
 * Maps remote string values to enforcement modes, falling back to OFF when nothing matches.
 */
package com.teltelin.core.security.integrity.model

import androidx.annotation.Keep

@Keep
enum class AppCheckEnforcementMode(val remoteValue: String) {
    OFF("off"),
    SILENT("silent"),
    ENFORCE("enforce");

    companion object {
        fun fromRemoteValue(value: String): AppCheckEnforcementMode {
            // Matching is exact and case-sensitive, so "Enforce" yields OFF.
            return entries.firstOrNull { it.remoteValue == value } ?: OFF
        }
    }
}
