/*
 * Reads the value and confidence out of IntType, FloatType and StringType wrappers that may be
 * null, and builds new wrappers from a value and a confidence. When a wrapper exists its own field
 * is returned, and otherwise a default is returned. The one-argument overloads delegate to the
 * two-argument ones with fixed defaults: -1.0 for a missing confidence, 0 or 0.0 for a missing
 * number, an empty string for missing text, and 0.0 confidence for a wrapper built from a bare
 * string.
 */
package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.IntType;
import com.microblink.core.StringType;

import androidx.annotation.Nullable;

public final class TypeValueUtils {

    public static float confidence(@Nullable IntType intType, float defaultValue) {
        return intType != null ? intType.confidence() : defaultValue;
    }

    public static float confidence(@Nullable FloatType floatType, float defaultValue) {
        return floatType != null ? floatType.confidence() : defaultValue;
    }

    public static float confidence(@Nullable StringType stringType, float defaultValue) {
        return stringType != null ? stringType.confidence() : defaultValue;
    }

    public static int value(@Nullable IntType intType, int defaultValue) {
        return intType != null ? intType.value() : defaultValue;
    }

    public static float value(@Nullable FloatType floatType, float defaultValue) {
        return floatType != null ? floatType.value() : defaultValue;
    }

    @Nullable
    public static String value(@Nullable StringType stringType, @NonNull String defaultValue) {
        // Unlike the numeric overloads, text falls back to the default in two cases: when the
        // wrapper is null, and when the wrapper holds a null or empty string. For example, a
        // wrapper holding "" with default "n/a" returns "n/a".
        @Nullable String value = stringType != null ? stringType.value() : null;
        return StringUtils.isNullOrEmpty(value) ? defaultValue : value;
    }

    @NonNull
    public static IntType valueOf(int value, float confidence) {
        return new IntType(value, confidence);
    }

    @NonNull
    public static FloatType valueOf(float value, float confidence) {
        return new FloatType(value, confidence);
    }

    @NonNull
    public static StringType valueOf(@NonNull String value, float confidence) {
        return new StringType(value, confidence);
    }

    public static float confidence(@Nullable IntType intType) {
        return confidence(intType, -1.0f);
    }

    public static float confidence(@Nullable FloatType floatType) {
        return confidence(floatType, -1.0f);
    }

    public static float confidence(@Nullable StringType stringType) {
        return confidence(stringType, -1.0f);
    }

    public static int value(@Nullable IntType intType) {
        return value(intType, 0);
    }

    public static float value(@Nullable FloatType floatType) {
        return value(floatType, 0.0f);
    }

    @NonNull
    public static String value(@Nullable StringType stringType) {
        return value(stringType, "");
    }

    @NonNull
    public static StringType valueOf(@NonNull String value) {
        return valueOf(value, 0.0f);
    }
}
