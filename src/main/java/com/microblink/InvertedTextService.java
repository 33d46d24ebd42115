/*
 * Declares the two asynchronous checks for a missing date or total across several frame files.
 * Each result is a map keyed by Integer, holding the response for each frame, and either task may
 * be null.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.internal.services.linux.LinuxResponse;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

interface InvertedTextService {

    /**
     * Goes through the LinuxService path and needs only country and banner details.
     */
    @Nullable
    Task<Map<Integer, LinuxResponse>> checkLinuxForMissingDateTotal(@NonNull final Executor executor,
                                                            @NonNull final List<File> files,
                                                            @Nullable final String receiptId,
                                                            @NonNull final String countryCode,
                                                            final int bannerId);

    /**
     * Goes through the local OCR path and also takes a retailer id and whether OCR corrections
     * apply.
     */
    @Nullable
    Task<Map<Integer, OcrResult>> checkOcrForMissingDateTotal(@NonNull final Executor executor,
                                                     @NonNull final List<File> files,
                                                     @Nullable final String receiptId,
                                                     @NonNull final String countryCode,
                                                     final int bannerId,
                                                     final int retailerId,
                                                     final boolean ocrCorrections);

}
