package com.microblink.internal.services.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The places text search; the url is the full endpoint, the query map adds the search area.
 */
public interface GoogleRemoteService {

    @GET
    @NonNull
    Call<GoogleLookupResponse> lookUpStore(@Url @NonNull String url,
                                           @Query("query") @Nullable String query,
                                           @Query("key") @Nullable String apiKey,
                                           @QueryMap @NonNull Map<String, String> options);

    @GET
    @NonNull
    Call<NearbySearchResults> lookupByLocation(@Url @NonNull String url,
                                               @Query("key") @Nullable String apiKey,
                                               @Query("location") @Nullable String location,
                                               @Query("radius") @Nullable Integer radius,
                                               @QueryMap @NonNull Map<String, String> options);

    @GET
    @NonNull
    Call<GooglePlaceResponse> lookupByPlaceId(@Url @NonNull String url,
                                              @Query("key") @Nullable String apiKey,
                                              @Query("placeid") @NonNull String placeId);
}
