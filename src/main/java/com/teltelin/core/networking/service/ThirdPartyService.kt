package com.teltelin.core.networking.service

import com.teltelin.core.networking.model.response.NetworkRevUOfferResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service for the offer walls of other companies; each call names its own address.
 */
interface ThirdPartyService {
    /**
     * An absolute URL, so this call bypasses the base URL. The raw body comes back as a String
     * for the caller to parse.
     */
    @GET("https://api.adgem.com/v1/all/campaigns")
    suspend fun getAdGemOffers(
        @Query("playerid") playerId: String?,
        @Query("appid") appId: String?,
        @Query("token") token: String?,
        @Query("country_codes") countryCodes: String?,
        @Query("platform") platform: String?,
    ): Response<String>

    @GET
    suspend fun getRevUOffers(
        @Url url: String?,
        @Query("wall") wall: String?,
        @Query("uid") uid: String?,
    ): Response<NetworkRevUOfferResponse>
}
