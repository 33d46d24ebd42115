package com.microblink.internal.services.merchants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.microblink.OnNullableCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.internal.Sdk;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.phone.PhoneResultMapper;
import com.microblink.internal.services.lookup.StoreLookUpServiceImpl;
import com.microblink.internal.services.lookup.StoreLookupRepository;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.store.StoreLookUpResponse;

/**
 * Merchant lookup through the SDK's own store service, by phone number or store number.
 */
public final class MerchantsLookupProcess implements MerchantDetectionProcess {

    @NonNull
    private final Sdk sdk;

    @Nullable
    private volatile StoreLookupRepository<StoreLookUpResponse> repository;

    public MerchantsLookupProcess(@NonNull Sdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void cancel() {
        final StoreLookupRepository<StoreLookUpResponse> current = repository;
        if (current != null) {
            current.cancel();
        }
    }

    @Nullable
    @Override
    public MerchantDetection execute(@NonNull StoreLookupRequest request) {
        final StoreLookupRepository<StoreLookUpResponse> current =
                new StoreLookupRepository<>(new StoreLookUpServiceImpl(), new PhoneResultMapper(sdk, request));
        repository = current;
        return current.execute(request);
    }

    @Override
    public Task<MerchantDetection> enqueue(@NonNull StoreLookupRequest request) {
        final TaskCompletionSource<MerchantDetection> source = new TaskCompletionSource<>();
        try {
            ExecutorSupplier.getInstance().io().execute(() -> source.setResult(execute(request)));
        } catch (Exception e) {
            Timberland.e(e);
            source.setResult(null);
        }
        return source.getTask();
    }

    @Override
    public void enqueue(@NonNull StoreLookupRequest request, @NonNull OnNullableCompleteListener<MerchantDetection> onCompleteListener) {
        final StoreLookupRepository<StoreLookUpResponse> current =
                new StoreLookupRepository<>(new StoreLookUpServiceImpl(), new PhoneResultMapper(sdk, request));
        repository = current;
        current.enqueue(request, (request1, detection) -> onCompleteListener.onComplete(detection));
    }
}
