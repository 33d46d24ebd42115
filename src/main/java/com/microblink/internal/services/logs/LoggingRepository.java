/*
 * Passes product intel logging requests straight through to a LoggingService and returns that
 * service's task unchanged. The service is a LoggingServiceImpl unless another one is injected.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.core.internal.services.ProductIntelLookupResults;

import java.util.List;
import java.util.concurrent.Executor;

public final class LoggingRepository {

    @NonNull
    private final LoggingService service;

    public LoggingRepository() {
        this(new LoggingServiceImpl());
    }

    /**
     * Accepts any LoggingService in place of the default one.
     */
    public LoggingRepository(@NonNull LoggingService service) {
        this.service = service;
    }

    @NonNull
    public Task<String> intelligence(@NonNull Executor executor, @NonNull String receipt, @NonNull List<ProductIntelLookupResults> results) {
        return service.intelligence(executor, receipt, results);
    }

}
