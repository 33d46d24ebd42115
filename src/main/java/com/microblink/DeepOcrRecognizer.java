/*
 * Runs OCR on one recognizer data item by passing its fields to the native Sdk, loading the native
 * library when the class initializes.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;

import java.util.Objects;

import androidx.annotation.Nullable;

final class DeepOcrRecognizer implements OcrRecognizer {

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    @NonNull
    private final Sdk sdk;

    public DeepOcrRecognizer(@NonNull final Sdk sdk) {
        Objects.requireNonNull(sdk);
        this.sdk = sdk;
    }

    @Nullable
    @Override
    public OcrResult perform(@NonNull final RecognizerDataItem data) {
        final int retailerId = data.retailerId();
        // Falls back to "US" when the item has no country code.
        final String optionalCountryCode =
                data.countryCode() != null ? data.countryCode() : "US";
        // A frame index of zero or below is sent as true.
        return this.sdk.performOcr(retailerId,
                data.ocrCorrections(),
                data.bitmap(),
                optionalCountryCode,
                data.csv(),
                data.frameIndex() <= 0,
                data.bannerId(),
                data.invertedOcr());
    }
}
