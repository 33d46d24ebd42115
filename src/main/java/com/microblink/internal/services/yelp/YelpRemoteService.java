/*
 * Retrofit declaration of the Yelp phone search; the caller supplies the full URL, and Retrofit
 * leaves out a null Authorization header or phone query.
 */
package com.microblink.internal.services.yelp;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

import androidx.annotation.Nullable;

public interface YelpRemoteService {
    /**
     * encoded = true sends the phone value as it is, so its leading plus sign is not
     * percent-encoded.
     */
    @GET
    @NonNull
    Call<YelpBusinessLookupResponse> lookUpStore(@Url @NonNull String url,
                                                 @Header("Authorization") @Nullable String token,
                                                 @Query(encoded = true, value = "phone") @Nullable String phone);
}
