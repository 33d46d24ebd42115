/*
 * Turns an ABNResponse into a MerchantDetection. It serializes the response to JSON with Gson and
 * hands that JSON, together with the raw result strings fixed at construction, to the native Sdk
 * ABN lookup. A returned merchant result is tagged with the ABN source, and serialization or
 * lookup exceptions are logged and yield null.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;
import com.microblink.internal.services.abn.ABNResponse;

import java.util.List;

import androidx.annotation.Nullable;

public class ABNResultMapper implements MerchantDetectionMapper<ABNResponse> {

    static {
        // Loads the native library on class initialization so sdk.abnLookup is available to the
        // first transform call.
        NativeLibraryLoader.loadNativeLibrary();
    }

    @NonNull
    private final Sdk sdk;
    @NonNull
    private final List<String> rawResults;

    public ABNResultMapper(@NonNull Sdk sdk,
                           @NonNull List<String> rawResults) {
        this.sdk = sdk;
        this.rawResults = rawResults;
    }

    @Nullable
    @Override
    public MerchantDetection transform(@NonNull ABNResponse response) {
        try {
            // The native lookup takes JSON text, so the response is serialized rather than passed
            // as an object.
            final String json = SerializationUtils.gson.toJson(response);
            if (!StringUtils.isNullOrEmpty(json)) {
                final MerchantDetection detection = sdk.abnLookup(json, rawResults);

                // Both the detection and its merchantResult may be null; each is guarded before
                // the source is set.
                final MerchantResult result = detection == null ? null : detection.merchantResult;

                if (result != null) {
                    // The source is stamped on the returned object itself, so callers see ABN
                    // whatever the sdk put there.
                    result.source = MerchantResult.ABN;
                }

                // A detection whose merchantResult is null is still returned unchanged.
                return detection;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return null;
    }

    @Override
    public String toString() {
        return "ABNResultMapper{" +
                "rawResults=" + rawResults +
                '}';
    }
}
