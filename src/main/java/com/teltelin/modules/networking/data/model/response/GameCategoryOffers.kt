/*
 * Carries a nullable list of integer offer IDs as a Serializable value.
 */
package com.teltelin.modules.networking.data.model.response

import java.io.Serializable

data class GameCategoryOffers(val offerIDs: List<Int>?) : Serializable
