/*
 * Positive-amount checks; the FloatType overload unwraps through TypeValueUtils and reuses the
 * float test, so negative values count as not non-zero.
 */
package com.microblink.internal;

import com.microblink.core.FloatType;
import com.microblink.core.internal.TypeValueUtils;

import androidx.annotation.Nullable;

public final class MoneyUtils {
    private MoneyUtils() { }

    public static boolean nonZero(final float value) {
        return value > 0.0;
    }

    public static boolean nonZero(@Nullable final FloatType value) {
        return nonZero(TypeValueUtils.value(value));
    }
}
