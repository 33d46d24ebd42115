package com.microblink;

import androidx.annotation.NonNull;

import unnamed.Nullable2;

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
    @Nullable2
    OcrResult perform(@NonNull final RecognizerDataItem dataItem);
}
