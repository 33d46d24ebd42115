package com.microblink.internal.services.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.OnCompleteListener;
import com.microblink.internal.merchant.AddressSearchRequest;
import com.microblink.internal.services.lookup.StoreLookUpService;

/**
 * Finds stores through the places text search: by phone number, by a free query, or by address.
 */
public interface GoogleStoreService extends StoreLookUpService<GoogleLookupResponse> {

    void enqueueQuery(@NonNull GoogleQueryRequest request, @NonNull OnCompleteListener<GoogleLookupResponse> listener);

    void enqueueStoreByAddress(@NonNull AddressSearchRequest request, @NonNull OnCompleteListener<GoogleLookupResponse> listener);

    @Nullable
    GoogleLookupResponse executeQuery(@NonNull GoogleQueryRequest request);

    @Nullable
    GoogleLookupResponse executeLookupStoreByAddress(@NonNull AddressSearchRequest request);
}
