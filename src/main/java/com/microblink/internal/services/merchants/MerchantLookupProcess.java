package com.microblink.internal.services.merchants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.microblink.OnNullableCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantResultValidator;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A chain of merchant lookups: each is asked in the order it was chained, and the first
 * detection whose merchant the validator accepts is the answer.
 */
public final class MerchantLookupProcess implements MerchantDetectionProcess {

    @NonNull
    private final MerchantResultValidator validator;

    private final List<MerchantDetectionProcess> processes = new CopyOnWriteArrayList<>();

    public MerchantLookupProcess(@NonNull MerchantResultValidator validator) {
        this.validator = validator;
    }

    @NonNull
    public MerchantLookupProcess chain(@NonNull MerchantDetectionProcess process) {
        processes.add(process);
        return this;
    }

    @Override
    public void cancel() {
        for (MerchantDetectionProcess process : processes) {
            process.cancel();
        }
    }

    @Override
    public MerchantDetection execute(@NonNull StoreLookupRequest request) {
        for (MerchantDetectionProcess process : processes) {
            try {
                final MerchantDetection detection = process.execute(request);
                if (detection != null && validator.valid(detection.merchantResult)) {
                    return detection;
                }
            } catch (Exception e) {
                // one failing lookup does not stop the ones after it
                Timberland.e(e);
            }
        }
        return null;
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
        enqueue(request).addOnCompleteListener(task -> onCompleteListener.onComplete(task.getResult()));
    }
}
