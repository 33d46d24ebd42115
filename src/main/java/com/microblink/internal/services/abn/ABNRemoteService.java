package com.microblink.internal.services.abn;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The ABN register's lookup; the url is the full endpoint, the answer JSONP text.
 */
public interface ABNRemoteService {

    @GET
    @NonNull
    Call<String> fetchBusiness(@Url @NonNull String url,
                               @Query("guid") @NonNull String apiKey,
                               @Query("abn") @NonNull String taxId);
}
