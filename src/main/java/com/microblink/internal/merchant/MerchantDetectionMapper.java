/*
 * Converts a lookup response of type T into a MerchantDetection, or returns null when none can be
 * produced.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public interface MerchantDetectionMapper<T> {

    @Nullable
    MerchantDetection transform(@NonNull T t);
}
