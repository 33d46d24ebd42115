package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The logging endpoint of the product-intelligence lookups.
 */
public interface LoggingRemoteService {

    @FormUrlEncoded
    @POST("api/debugs/product_intel_logs")
    @NonNull
    Call<String> log(@FieldMap @NonNull Map<String, String> fields);
}
