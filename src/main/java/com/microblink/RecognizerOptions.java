/*
 * Per-frame recognition settings: which OcrRecognizer to run and whether to run it asynchronously.
 */
package com.microblink;

import androidx.annotation.NonNull;

final class RecognizerOptions {

    /**
     * False unless async(true) is called; the setter returns this so calls can be chained.
     */
    private boolean async = false;
    @NonNull
    private final OcrRecognizer recognizer;

    public RecognizerOptions async(final boolean async) {
        this.async = async;
        return this;
    }

    public boolean async() {
        return async;
    }

    public RecognizerOptions(@NonNull final OcrRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @NonNull
    public OcrRecognizer recognizer() {
        return recognizer;
    }

    @Override
    public String toString() {
        return "RecognizerOptions{" +
                "recognizer=" + recognizer +
                ", async=" + async +
                '}';
    }
}
