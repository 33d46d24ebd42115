/*
 * Builds a fraud-details map from a copy of the given string map, then adds the screen-detection
 * flag, the merchant confidence and, when present, the merchant detection results fixed at
 * construction.
 */
package com.microblink.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;

public final class FraudMapper implements Mapper<Map<String, Object>, Map<String, String>> {

    private final boolean screenFound;
    private final float merchantConfidence;

    @Nullable
    private final Map<String, String> merchantDetectionResults;

    @NonNull
    @Override
    public Map<String, Object> transform(@NonNull Map<String, String> map) {
        // A null input gives an empty map, and a non-null one is copied, so the caller's map is
        // never changed and the result always has at least found_screen and merchant_confidence.
        Map<String, Object> fraud =
                map != null ? new HashMap<>(map) : new HashMap<>();
        fraud.put("found_screen", Boolean.toString(screenFound));
        // The float is stored as its string form, so a confidence of 0.85f becomes "0.85".
        fraud.put("merchant_confidence", String.valueOf(merchantConfidence));

        // Null or empty detection results leave the key out entirely; when present, the value is
        // the nested map itself rather than a string.
        if (!CollectionUtils.isNullOrEmpty(merchantDetectionResults)) {
            fraud.put("merchant_detection", merchantDetectionResults);
        }
        return fraud;
    }

    public FraudMapper(boolean screenFound, float merchantConfidence, @Nullable Map<String, String> merchantDetectionResults) {
        this.screenFound = screenFound;
        this.merchantConfidence = merchantConfidence;
        this.merchantDetectionResults = merchantDetectionResults;
    }
}
