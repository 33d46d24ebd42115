/*
 * Holds a promotion's icon and path as mutable strings that are empty by default rather than null.
 */
package com.teltelin.modules.networking.data.model

data class PromotionsItem(
    var icon: String = "",
    var path: String = ""
)
