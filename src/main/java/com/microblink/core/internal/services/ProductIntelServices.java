package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The product intelligence lookup: the searches go as form fields, the answer comes back as raw
 * JSON text.
 */
public interface ProductIntelServices {

    @FormUrlEncoded
    @POST
    @NonNull
    Call<String> execute(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> parameters);
}
