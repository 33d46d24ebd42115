/*
 * Mutable icon and path strings, empty by default, filled in one field at a time.
 */
package com.teltelin.core.networking.model

data class PromotionsItem(
    var icon: String = "",
    var path: String = ""
)
