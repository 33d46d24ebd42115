package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * Asks whether a receipt was scanned before.
 */
public interface DuplicateSearchService {

    @WorkerThread
    @Nullable
    DuplicateSearchResponse execute(@NonNull SearchParameters params);
}
