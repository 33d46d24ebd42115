package com.microblink.internal.services.summary;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;

/**
 * Sends the summary of a finished scan; the listener gets the service's answer.
 */
public interface SummaryService {

    void summary(@NonNull SummaryModel model, @NonNull OnCompleteListener<String> listener);
}
