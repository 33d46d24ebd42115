/*
 * Contract for a single merchant lookup that returns the service reply, or null when none is
 * obtained.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public interface LongTailMerchantService {
    @Nullable
    LongTailMerchantResponse merchant(@NonNull LongTailMerchant request);
}
