package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.internal.services.ProductIntelLookupResults;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Sends the logs through the logging endpoint, one blocking call per log on the executor.
 */
public final class LoggingServiceImpl implements LoggingService {

    @NonNull
    @Override
    public Task<String> intelligence(@NonNull Executor executor, @NonNull String receipt, @NonNull List<ProductIntelLookupResults> results) {
        return Tasks.call(executor, new ProductIntelLoggingCallable(receipt, results));
    }
}
