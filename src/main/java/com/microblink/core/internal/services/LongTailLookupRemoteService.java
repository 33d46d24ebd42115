package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Finds a merchant that is not among the known retailers from what the receipt says of it (name,
 * address, phone); the url is the full endpoint.
 */
public interface LongTailLookupRemoteService {

    @FormUrlEncoded
    @POST
    @NonNull
    Call<LongTailMerchantResponse> merchant(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> fields);
}
