/*
 * Checks a license with a blocking Retrofit call through ServiceGenerator, and never returns null.
 * A successful response's body is returned. A non-success status, a missing body or an IOException
 * each yield a fresh default LicenseResponse. Because execute() blocks, callers must run this off
 * the main thread.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.License;
import com.microblink.core.Timberland;
import com.microblink.core.internal.LicenseResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class LicenseServiceImpl implements LicenseeService {
    @NonNull
    @Override
    public LicenseResponse checkLicense(@NonNull License license) {
        LicenseRemoteService remoteService =
                ServiceGenerator.getInstance().createService(LicenseRemoteService.class);

        Call<LicenseResponse> licenseCall = remoteService.create(license);

        try {
            Response<LicenseResponse> response = licenseCall.execute();

            if (response.isSuccessful()) {
                LicenseResponse licenseResponse = response.body();
                return licenseResponse != null ? licenseResponse : new LicenseResponse();
            }
        } catch (IOException err) {
            Timberland.e(err);
        }

        return new LicenseResponse();
    }
}
