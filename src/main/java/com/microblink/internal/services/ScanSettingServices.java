package com.microblink.internal.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The scan settings endpoint of the licensing service.
 */
public interface ScanSettingServices {

    @GET
    Call<ScanSettings> scanType(@Url String url, @Query("version") String versionName);
}
