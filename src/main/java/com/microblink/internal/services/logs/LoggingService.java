package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.core.internal.services.ProductIntelLookupResults;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Sends the SDK's logs of a receipt.
 */
public interface LoggingService {

    /**
     * Sends the product-intelligence lookups of a receipt, on the executor; the task completes
     * with the service's status or the error.
     */
    @NonNull
    Task<String> intelligence(@NonNull Executor executor, @NonNull String receipt, @NonNull List<ProductIntelLookupResults> results);
}
