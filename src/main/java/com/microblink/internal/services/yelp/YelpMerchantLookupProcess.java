/*
 * Looks up a merchant by phone number through the Yelp business search, in three forms: a blocking
 * execute, a Task-returning enqueue that runs execute on the IO executor, and a listener-based
 * enqueue that uses the repository's own async path. Each form stamps the SDK's Yelp API key onto
 * the request. It then builds a new StoreLookupRepository that pairs YelpStoreLookupServiceImpl
 * with a YelpPhoneResultMapper.
 */
package com.microblink.internal.services.yelp;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.microblink.BlinkReceiptSdk;
import com.microblink.OnNullableCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.internal.Sdk;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.YelpPhoneResultMapper;
import com.microblink.internal.services.lookup.StoreLookUpServiceFactory;
import com.microblink.internal.services.lookup.StoreLookupRepository;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.merchants.MerchantDetectionProcess;

import androidx.annotation.Nullable;

public final class YelpMerchantLookupProcess implements MerchantDetectionProcess {

    @NonNull
    private final Sdk sdk;

    /**
     * Replaced by each execute or listener enqueue, so cancel reaches only the most recently
     * created repository.
     */
    private StoreLookupRepository repository;

    public YelpMerchantLookupProcess(@NonNull Sdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void cancel() {
        if (repository != null) {
            repository.cancel();
        }
    }

    @Nullable
    @Override
    public MerchantDetection execute(@NonNull StoreLookupRequest request) {
        // The request is changed in place: its API key is overwritten, and the service later sends
        // it in the Authorization header.
        request.apiKey(BlinkReceiptSdk.yelpApiKey());
        repository = new StoreLookupRepository<>(
                StoreLookUpServiceFactory
                        .create(1, YelpStoreLookupServiceImpl.class),
                new YelpPhoneResultMapper(sdk));

        return repository.execute(request);
    }

    @Override
    public Task<MerchantDetection> enqueue(@NonNull StoreLookupRequest request) {
        TaskCompletionSource<MerchantDetection> taskCompletionSource = new TaskCompletionSource<>();
        try {
            ExecutorSupplier.getInstance().io().execute(() -> {
                // Runs on an IO thread, so this blocking lookup stays off the caller's thread; the
                // task completes with its result, which may be null.
                MerchantDetection merchantDetection = YelpMerchantLookupProcess.this.execute(request);
                taskCompletionSource.setResult(merchantDetection);
            });
        } catch (Exception e) {
            Timberland.e(e);
            // If the executor refuses the job, the task still completes, with a null result.
            taskCompletionSource.setResult(null);
        }
        return taskCompletionSource.getTask();
    }

    @Override
    public void enqueue(@NonNull StoreLookupRequest request, @NonNull OnNullableCompleteListener<MerchantDetection> onCompleteListener) {
        request.apiKey(BlinkReceiptSdk.yelpApiKey());
        repository = new StoreLookupRepository<>(
                StoreLookUpServiceFactory
                        .create(1, YelpStoreLookupServiceImpl.class),
                new YelpPhoneResultMapper(sdk));
        // Only the detection is forwarded; the request echoed back by the repository callback is
        // dropped.
        repository.enqueue(request, (request1, detection) -> onCompleteListener.onComplete(detection));
    }
}
