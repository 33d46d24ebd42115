/*
 * Converts a GoogleLookupResponse into a MerchantDetection. The response is serialized to JSON
 * with Gson and passed, with the raw result strings fixed at construction, to the native Sdk
 * Google phone lookup. A non-null merchant result in the detection is marked with the GOOGLE
 * source, and any exception is logged and gives null.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;
import com.microblink.internal.services.google.GoogleLookupResponse;

import java.util.List;

import androidx.annotation.Nullable;

public final class GooglePhoneResultMapper implements MerchantDetectionMapper<GoogleLookupResponse> {

    static {
        // Loads the native library at class initialization so sdk.googlePhoneResults can be called
        // from transform.
        NativeLibraryLoader.loadNativeLibrary();
    }

    @NonNull
    private final Sdk sdk;
    @NonNull
    private final List<String> rawResults;

    public GooglePhoneResultMapper(@NonNull Sdk sdk, @NonNull List<String> rawResults) {
        this.sdk = sdk;
        this.rawResults = rawResults;
    }

    @Nullable
    @Override
    public MerchantDetection transform(@NonNull GoogleLookupResponse response) {
        try {

            // The native side consumes JSON text, so the Gson output is what gets sent.
            final String json = SerializationUtils.gson.toJson(response);
            if (!StringUtils.isNullOrEmpty(json)) {

                final MerchantDetection detection = sdk.googlePhoneResults(json, rawResults);

                // The detection and its merchantResult are each nullable and checked before the
                // source is written.
                final MerchantResult result = detection == null ? null : detection.merchantResult;

                if (result != null) {
                    // This overwrites any source set by the sdk, so the caller always sees GOOGLE
                    // on a present result.
                    result.source = MerchantResult.GOOGLE;
                }

                return detection;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }

        // Reached when serialization gives an empty string or an exception was caught.
        return null;
    }

    @Override
    public String toString() {
        return "GooglePhoneResultMapper{" +
                "rawResults=" + rawResults +
                '}';
    }
}
