/*
 * Wraps the list of Offer objects read from the "offers" key.
 */
package com.teltelin.modules.networking.data.model.response

import com.teltelin.core.networking.model.response.Offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GameOfferResponse(

    @SerializedName("offers") var offers: ArrayList<Offer> = arrayListOf()

) : Serializable
