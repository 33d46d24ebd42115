package com.microblink.internal.services;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Identifies the retailer of a receipt from its raw text.
 */
public interface RawTextRetailerIdentificationService {

    @POST("api/retailers/raw_text_identification")
    @NonNull
    Call<RawTextRetailer> identifyRetailer(@Body @NonNull RawTextRetailerIdentificationRequest request);
}
