/*
 * Thin front for the summary call. The public constructor wires in SummaryServiceImpl, and summary
 * hands the model and listener straight to it, returning this so calls can be chained.
 */
package com.microblink.internal.services.summary;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;

public final class SummaryRepository {

    private final SummaryService service;

    public SummaryRepository() {
        this(new SummaryServiceImpl());
    }

    private SummaryRepository(@NonNull SummaryService service) {
        this.service = service;
    }

    @NonNull
    public SummaryRepository summary(@NonNull SummaryModel model,
                                     @NonNull OnCompleteListener<String> listener) {
        service.summary(model, listener);
        return this;
    }
}
