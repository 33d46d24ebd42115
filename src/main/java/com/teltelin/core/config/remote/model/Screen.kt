/*
 * Describes one configurable screen: its id, how it is rendered, a path and optional allowed
 * domains.
 */
package com.teltelin.core.config.remote.model

import androidx.annotation.Keep

@Suppress("UnusedPrivateProperty")
@Keep
data class Screen(
    val id: ScreenId,
    val type: ScreenType,
    val path: String,
    val allowedDomains: List<String>? = null,
    val dismissOnBack: Boolean = false
)
