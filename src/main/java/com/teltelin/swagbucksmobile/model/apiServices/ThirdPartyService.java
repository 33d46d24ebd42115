/*
 * Declares a Retrofit GET call whose full target comes from the caller and whose result arrives as
 * LiveData holding an ApiResponse of RevU offers.
 */
package com.teltelin.swagbucksmobile.model.apiServices;

import androidx.lifecycle.LiveData;

import com.teltelin.adsdk.net.ApiResponse;

import com.teltelin.swagbucksmobile.model.repository.model.response.RevUOfferResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import androidx.annotation.Nullable;

public interface ThirdPartyService {
    @GET
    @NotNull
    LiveData<ApiResponse<RevUOfferResponse>> getRevUOffers(
            @Url @Nullable String url,
            @Query("wall") @Nullable String wall,
            @Query("uid") @Nullable String uid);
}
