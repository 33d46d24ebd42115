/*
 * Turns a store lookup response into a merchant detection for phone lookups. The response is
 * serialized to JSON with Gson and passed to the native Sdk's phoneResults, together with the
 * city, state and raw results from the request held since construction. The static block loads the
 * native library when the class initializes. Any exception is logged and yields null. A merchant
 * result that comes back is tagged with source PHONE, which MerchantResultValidatorInvalidStores
 * checks.
 */
package com.microblink.internal.phone;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.store.StoreLookUpResponse;

import java.util.ArrayList;
import java.util.Objects;

import androidx.annotation.Nullable;

public class PhoneResultMapper implements MerchantDetectionMapper<StoreLookUpResponse> {

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    @NonNull
    private final Sdk sdk;

    @NonNull
    private final StoreLookupRequest request;

    public PhoneResultMapper(@NonNull Sdk sdk, @NonNull StoreLookupRequest request) {
        this.sdk = sdk;
        this.request = request;
    }

    @Override
    @Nullable
    public MerchantDetection transform(@NonNull StoreLookUpResponse response) {
        try {
            String json = SerializationUtils.gson.toJson(response);
            if (!StringUtils.isNullOrEmpty(json)) {
                // make sure city and state are non-null
                String city = !StringUtils.isNullOrEmpty(request.city()) ? request.city() : "";
                String state = !StringUtils.isNullOrEmpty(request.state()) ? request.state() : "";
                // A null or empty raw result list in the request is replaced by a new empty
                // ArrayList, so the native call gets a list rather than null.
                ArrayList<String> rawResults = !CollectionUtils.isNullOrEmpty(request.rawResults()) ? request.rawResults() : CollectionUtils.newArrayList(new String[0]);

                Sdk sdk = this.sdk;
                Objects.requireNonNull(city);
                Objects.requireNonNull(state);

                // When the request lacks a city or state, native matching receives empty strings
                // in their place.
                MerchantDetection detection = sdk.phoneResults(json, rawResults, city, state);

                MerchantResult merchantResult = detection != null ? detection.merchantResult : null;
                if (merchantResult != null) {
                    merchantResult.source = "PHONE";
                }

                return detection;
            }
        } catch (Exception e) {
            // Failures in serialization or in the native call end here, so callers see only a null
            // result.
            Timberland.e(e);
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the request and leaves out the Sdk.
        return "PhoneResultMapper{" +
                "request=" + request +
                '}';
    }
}
