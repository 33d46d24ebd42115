/*
 * Price checks built around the parser's sentinel for an invalid price, plus a fallback for prices
 * that are zero.
 */
package com.microblink.core.internal;

import com.microblink.core.FloatType;

import androidx.annotation.Nullable;

public final class PricingUtils {
    public static final float PARSER_MAGIC_NUMBER_INVALID_PRICE = -31000f;
    public static boolean valid(@Nullable FloatType price) {
        return valid(TypeValueUtils.value(price));
    }

    public static boolean valid(float price) {
        // A tolerance of 0.001 is used because float arithmetic may not land exactly on the
        // sentinel, so -31000.0005 also counts as invalid.
        return (Math.abs(price - PARSER_MAGIC_NUMBER_INVALID_PRICE) > 0.001);
    }

    public PricingUtils() {
        throw new InstantiationError("PriceUtils should not init!");
    }

    public static float valueOrDefault(final float price, float defaultVal) {
        // Values within 0.001 of zero take the default: 0.0004 gives defaultVal, while -2.5 stays
        // -2.5.
        return (Math.abs(price) > 0.001) ? price : defaultVal;
    }
}
