/*
 * Holds a nullable list of integer offer IDs and is Serializable.
 */
package com.teltelin.core.networking.model.response

import java.io.Serializable

data class GameCategoryOffers(
    val offerIDs: List<Int>?
) : Serializable
