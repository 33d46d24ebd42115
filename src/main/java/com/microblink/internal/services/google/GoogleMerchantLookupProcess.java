/*
 * Runs a merchant lookup against the Google store service and maps the reply into a
 * MerchantDetection through a GooglePhoneResultMapper. Each execute or enqueue call first stamps
 * the configured Google API key and a radius of 50 onto the given request. It then builds a fresh
 * StoreLookupRepository and keeps it in the repository field, which cancel reads. The Task variant
 * runs the blocking execute on the io executor.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.microblink.BlinkReceiptSdk;
import com.microblink.OnNullableCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.internal.Sdk;
import com.microblink.internal.merchant.GooglePhoneResultMapper;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.services.lookup.StoreLookUpServiceFactory;
import com.microblink.internal.services.lookup.StoreLookupRepository;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.merchants.MerchantDetectionProcess;

import androidx.annotation.Nullable;

/**
 * {@link MerchantDetectionProcess} implementation that is used for searching results from Google service.
 */
public class GoogleMerchantLookupProcess implements MerchantDetectionProcess {

    /**
     * {@link Sdk} object used to pass contextual information to returned merchant.
     */
    @NonNull private final Sdk sdk;

    /*
     * repository used to execute the store lookup
     */
    private StoreLookupRepository repository;

    /**
     *  Search radius applied to every {@link StoreLookupRequest}.
     */
    private static final int DEFAULT_SEARCH_RADIUS = 50;

    /**
     * Public constructor
     * @param sdk context object used for setting contextual info to looked up result
     */
    public GoogleMerchantLookupProcess(@NonNull Sdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void cancel() {
        // Copies the field to a local first, so a concurrent execute or enqueue replacing it
        // between the null check and the cancel call cannot slip in another repository.
        StoreLookupRepository repository = this.repository;
        if (repository != null) {
            repository.cancel();
        }
    }

    @Nullable
    @Override
    public MerchantDetection execute(@NonNull StoreLookupRequest request) {
        // Changes the caller's request: its api key and radius are overwritten before every
        // lookup, so any radius set earlier becomes 50.
        request.apiKey(BlinkReceiptSdk.googleApiKey())
                .radius(DEFAULT_SEARCH_RADIUS);
        // Each call builds a new repository, and only the latest one is kept, so cancel reaches
        // just the most recent lookup.
        repository = new StoreLookupRepository<>(
                StoreLookUpServiceFactory.create(0, GoogleStoreService.class),
                new GooglePhoneResultMapper(sdk, request.rawResults()));
        return (MerchantDetection) repository.execute(request);
    }

    @Override
    public void enqueue(@NonNull StoreLookupRequest request,
                        @NonNull final OnNullableCompleteListener<MerchantDetection> listener) {
        request.apiKey(BlinkReceiptSdk.googleApiKey())
                .radius(DEFAULT_SEARCH_RADIUS);
        repository = new StoreLookupRepository<>(
                StoreLookUpServiceFactory.create(0, GoogleStoreService.class),
                new GooglePhoneResultMapper(sdk, request.rawResults()));
        // The cast narrows the raw repository's output, and the input argument of the callback is
        // ignored.
        repository.enqueue(request, (input, output) -> listener.onComplete((MerchantDetection) output));
    }

    @Override
    public Task<MerchantDetection> enqueue(@NonNull final StoreLookupRequest request) {
        final TaskCompletionSource<MerchantDetection> source = new TaskCompletionSource<>();
        try {
            // Only a failure to hand the task to the executor reaches the catch below, and the
            // Task then completes with null.
            ExecutorSupplier.getInstance().io().execute(() -> {
                MerchantDetection result = execute(request);
                source.setResult(result);
            });
        } catch (Exception e) {
            Timberland.e(e);
            source.setResult(null);
        }
        return source.getTask();
    }

}
