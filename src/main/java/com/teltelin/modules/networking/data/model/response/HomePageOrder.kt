/*
 * Pairs two non-null strings, id and type, compared by value.
 */
package com.teltelin.modules.networking.data.model.response

data class HomePageOrder(
    val id: String,
    val type: String
)
