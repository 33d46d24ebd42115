/*
 * Unchecked exception for recognition failures, which can optionally carry a RecognizerResult
 * alongside the message or cause.
 */
package com.microblink;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public class RecognizerException extends RuntimeException {
    static final long serialVersionUID = 1L;

    private RecognizerResult results;

    public RecognizerException() {
        super();
    }

    public RecognizerException(@NonNull String cause) {
        super(cause);
    }

    public RecognizerException(@NonNull String cause, @NonNull RecognizerResult results) {
        super(cause);
        this.results = results;
    }

    public RecognizerException(@NonNull String cause, @NonNull Throwable throwable) {
        super(cause, throwable);
    }

    public RecognizerException(@NonNull Throwable throwable) {
        super(throwable);
    }

    @Nullable
    public RecognizerResult getResults() {
        return results;
    }
}
