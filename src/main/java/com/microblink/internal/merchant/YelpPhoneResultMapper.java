/*
 * Turns a Yelp business lookup response into a merchant detection by serializing it to JSON with
 * Gson and passing that JSON to the native Sdk's yelpPhoneResults. The static block loads the
 * native library when the class initializes, before any transform call. Any exception is logged
 * and yields null. A merchant result that comes back is tagged with source YELP.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;
import com.microblink.internal.services.yelp.YelpBusinessLookupResponse;

import androidx.annotation.Nullable;

public final class YelpPhoneResultMapper implements MerchantDetectionMapper<YelpBusinessLookupResponse> {

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    @NonNull
    private final Sdk sdk;

    public YelpPhoneResultMapper(@NonNull Sdk sdk) {
        this.sdk = sdk;
    }

    @Override
    @Nullable
    public MerchantDetection transform(@NonNull YelpBusinessLookupResponse response) {
        try {
            String json = SerializationUtils.gson.toJson(response);
            if (!StringUtils.isNullOrEmpty(json)) {
                MerchantDetection detection = sdk.yelpPhoneResults(json);

                // A detection may come back without a merchant result, so the source tag is set
                // only when one exists.
                MerchantResult merchantResult = detection != null ? detection.merchantResult : null;
                if (merchantResult != null) {
                    merchantResult.source = "YELP";
                }

                return detection;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return null;
    }
}
