package com.microblink.internal.services.merchants;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.Cancelable;
import com.microblink.OnNullableCompleteListener;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.services.lookup.StoreLookupRequest;

/**
 * One way of finding the merchant of a receipt from its phone number, city and state.
 */
public interface MerchantDetectionProcess extends Cancelable {

    /**
     * Blocks until the lookup is done.
     */
    MerchantDetection execute(@NonNull StoreLookupRequest request);

    Task<MerchantDetection> enqueue(@NonNull StoreLookupRequest request);

    void enqueue(@NonNull StoreLookupRequest request, @NonNull OnNullableCompleteListener<MerchantDetection> onCompleteListener);
}
