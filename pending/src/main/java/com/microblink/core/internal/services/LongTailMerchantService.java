package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import unnamed.Nullable2;

/**
 * Looks up merchant details for a partial receipt; null means no usable answer.
 */
public interface LongTailMerchantService {
    @Nullable2
    LongTailMerchantResponse merchant(@NonNull LongTailMerchant request);
}
