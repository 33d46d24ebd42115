/*
 * Mutable icon, path and title strings, all empty by default, filled in one field at a time.
 */
package com.teltelin.core.networking.model

data class MoreWaysToEarnItem(
    var icon: String = "",
    var path: String = "",
    var title: String = ""
)
