/*
 * Rewrites every key of a string map into the form merchant_detection[key] and keeps each value,
 * building a new HashMap rather than changing the input. transform walks the entries and hands
 * each key to merchantDetectKey. A null or empty input yields an empty map, not null. A null key
 * and an empty key both become merchant_detection[], so one of them overwrites the other.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Generic mapper from Map<String, String> to the Map<String, String>
 * where each key is mapped to merchant detection specification key
 */
public final class MerchantSummaryMapper implements Mapper<Map<String, String>, Map<String, String>> {

    @Nullable
    @Override
    public Map<String, String> transform(@NonNull Map<String, String> input) {
        Map<String, String> output = new HashMap<>();
        if (!CollectionUtils.isNullOrEmpty(input)) {
            for (Map.Entry<String, String> entry : input.entrySet()) {
                output.put(merchantDetectKey(entry.getKey()), entry.getValue());
            }
        }
        return output;
    }

    /**
     * A null or empty source gives merchant_detection[], and a source of city gives
     * merchant_detection[city]. Locale.US keeps the output the same on every device locale.
     */
    private String merchantDetectKey(String source) {
        return String.format(Locale.US, "merchant_detection[%s]", StringUtils.isNullOrEmpty(source) ? "" : source);
    }

}
