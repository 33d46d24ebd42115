/*
 * Describes one configurable screen: its id, its rendering type, its path, optional allowed
 * domains and back-dismiss behavior.
 */
package com.teltelin.swagbucksmobile.config.remote.model

import androidx.annotation.Keep

@Keep
data class Screen(
    val id: ScreenId,
    val type: ScreenType,
    val path: String,
    val allowedDomains: List<String>? = null,
    val dismissOnBack: Boolean = false
)
