/*
 * Runs OCR through a LinuxRepository built once per recognizer. Each perform call sends the item
 * to the repository and converts the raw response with a fresh LinuxResultsTransformer.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.internal.Sdk;
import com.microblink.internal.services.linux.LinuxRepository;
import com.microblink.internal.services.linux.LinuxResultsTransformer;

import androidx.annotation.Nullable;

final class LinuxOcrRecognizer implements OcrRecognizer {

    private final LinuxRepository repository;

    public LinuxOcrRecognizer(@NonNull Context context, @NonNull Sdk sdk) {
        this.repository = new LinuxRepository(context, sdk);
    }

    @Override
    @Nullable
    public OcrResult perform(@NonNull RecognizerDataItem item) {
        return new LinuxResultsTransformer().transform(repository.recognize(item));
    }

}
