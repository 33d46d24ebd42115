/*
 * Declares the asynchronous product intelligence lookup. Each overload takes an Executor and a
 * list of LookupSearch entries, and returns a Play Services Task that completes with
 * ProductIntelLookupResults.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

public interface ProductIntelService {

    @NonNull
    Task<ProductIntelLookupResults> search(@NonNull Executor executor, @NonNull List<LookupSearch> searches, int bannerId, @Nullable String phoneNumber, @Nullable String countryCode, boolean performFuzzy, boolean qsr);

    /**
     * Same as the overload above, with an extra accountLinking flag.
     */
    @NonNull
    Task<ProductIntelLookupResults> search(@NonNull Executor executor, @NonNull List<LookupSearch> searches, int bannerId, @Nullable String phoneNumber, @Nullable String countryCode, boolean performFuzzy, boolean accountLinking, boolean qsr);
}
