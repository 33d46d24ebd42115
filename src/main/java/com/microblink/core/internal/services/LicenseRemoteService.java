package com.microblink.core.internal.services;

import com.microblink.core.License;
import com.microblink.core.internal.LicenseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The licence endpoint of the SDK's service.
 */
public interface LicenseRemoteService {

    @POST("api/licenses")
    Call<LicenseResponse> create(@Body License license);
}
