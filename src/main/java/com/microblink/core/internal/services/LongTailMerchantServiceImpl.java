/*
 * Performs a long-tail merchant lookup. The request's non-empty fields become a string map with
 * snake_case keys. The map is sent with a blocking call to a fixed endpoint, through a service
 * from ServiceGenerator.createShortService. On success the parsed reply is returned, while a
 * non-success status or an IOException gives null.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import androidx.annotation.Nullable;

public final class LongTailMerchantServiceImpl
        implements LongTailMerchantService {

    /**
     * Empty and null fields are left out entirely rather than sent blank. For example, a request
     * with merchantGuess "Corner Deli" and city "" gives only merchant_guess=Corner Deli.
     */
    @NonNull
    public final Map<String, String> buildParams(LongTailMerchant request) {
        final Map<String, String> requestMap = new HashMap<>();

        if (!StringUtils.isNullOrEmpty(request.merchantGuess())) {
            requestMap.put("merchant_guess", request.merchantGuess());
        }

        if (!StringUtils.isNullOrEmpty(request.address())) {
            requestMap.put("address", request.address());
        }

        if (!StringUtils.isNullOrEmpty(request.city())) {
            requestMap.put("city", request.city());
        }

        if (!StringUtils.isNullOrEmpty(request.state())) {
            requestMap.put("state", request.state());
        }

        if (!StringUtils.isNullOrEmpty(request.zipCode())) {
            requestMap.put("zip_code", request.zipCode());
        }

        if (!StringUtils.isNullOrEmpty(request.phoneNumber())) {
            requestMap.put("phone_number", request.phoneNumber());
        }

        return requestMap;
    }

    @Nullable
    @Override
    public LongTailMerchantResponse merchant(@NonNull LongTailMerchant request) {
        // This runs outside the try, so a null request throws from buildParams instead of being
        // logged.
        final Map<String, String> map = buildParams(request);

        try {
            final LongTailLookupRemoteService remoteService = ServiceGenerator
                    .getInstance()
                    .createShortService(LongTailLookupRemoteService.class);

            final Call<LongTailMerchantResponse> call = remoteService.merchant(
                    "https://licensing.service.example/api/merchant_detections/long_tail", map
            );

            final Response<LongTailMerchantResponse> response = call.execute();

            if (response.isSuccessful()) {
                // A successful response can still carry a null body, which is returned as is.
                return response.body();
            }
        } catch (IOException e) {
            Timberland.e(e);
        }

        return null;
    }
}
