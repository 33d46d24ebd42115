package com.microblink;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

/**
 * Recognizer that performs OCR on incoming images.
 */
public interface OcrRecognizer {
    /**
     * Performs OCR.
     *
     * @param dataItem the data item to OCR.
     * @return OCR'ed results, or null.
     */
    @Nullable
    OcrResult perform(@NonNull final RecognizerDataItem dataItem);
}
