/*
 * Retrofit declarations for two GET calls with identical parameters: each sends the given
 * User-Agent header plus h and u query values and yields a TrafficValidateResponse through
 * LiveData wrapped in ApiResponse.
 */
package com.teltelin.swagbucksmobile.model.apiServices;

import androidx.lifecycle.LiveData;

import com.teltelin.adsdk.net.ApiResponse;

import com.teltelin.swagbucksmobile.model.repository.model.response.TrafficValidateResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import androidx.annotation.Nullable;

public interface TrafficAppService {

    @GET("getReqSc?")
    @NotNull
    LiveData<ApiResponse<TrafficValidateResponse>> trafficRequest(
            @Header("User-Agent") @Nullable String userA,
            @Query("h") @Nullable String s,
            @Query("u") @Nullable String id);

    /**
     * Differs from trafficRequest only in its path, which resolves against the base URL the
     * Retrofit instance was built with.
     */
    @GET("getScores?")
    @NotNull
    LiveData<ApiResponse<TrafficValidateResponse>> verifyTrafficRequest(
            @Header("User-Agent") @Nullable String userA,
            @Query("h") @Nullable String s,
            @Query("u") @Nullable String id);
}
