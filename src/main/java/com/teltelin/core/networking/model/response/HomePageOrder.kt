/*
 * Pairs an id with a type string, and neither has a default.
 */
package com.teltelin.core.networking.model.response

data class HomePageOrder(
    val id: String,
    val type: String
)
