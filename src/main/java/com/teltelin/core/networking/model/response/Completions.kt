/*
 * Holds one completion record that Gson reads from JSON, and is Serializable for Java
 * serialization.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Mutable fields default to null, so an empty instance can be built and filled in later.
 */
data class Completions(
	@SerializedName("completionDate")
	var completionDate: Long? = null,
	@SerializedName("payout")
	var payout: Int? = null,
	@SerializedName("goalGroupID")
	var goalGroupID: Int? = null,
	@SerializedName("pendingDaysRemaining")
	var pendingDaysRemaining: Int? = null

) : Serializable
