package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.internal.Sdk;

/**
 * Picks the OCR engine for a frame: 1 reads it on the device, any other type sends it to the OCR
 * service.
 */
final class OcrRecognizerFactory {

    private OcrRecognizerFactory() {
    }

    @NonNull
    public static OcrRecognizer create(@NonNull final Context context, @NonNull final Sdk sdk, final int type) {
        return type == 1 ? new DeepOcrRecognizer(sdk) : new LinuxOcrRecognizer(context, sdk);
    }
}
