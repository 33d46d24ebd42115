package com.microblink.internal.services.linux;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.microblink.BlinkReceiptSdk;
import com.microblink.RecognizerDataItem;
import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.Sdk;

/**
 * Sends a frame to the OCR service, the way InvertedTextLinuxCallable does for a frame file; a
 * missing country is sent as "US", and any failure gives {@link LinuxService#EMPTY}.
 */
public final class LinuxRepository {

    @NonNull
    private final Context context;

    @NonNull
    private final LinuxService service;

    public LinuxRepository(@NonNull Context context, @NonNull Sdk sdk) {
        this.context = context.getApplicationContext();
        this.service = new LinuxServiceImpl(context, sdk);
    }

    @WorkerThread
    @NonNull
    public LinuxResponse recognize(@NonNull RecognizerDataItem item) {
        final String countryCode = !StringUtils.isNullOrEmpty(item.countryCode()) ? item.countryCode() : "US";
        try {
            return service.execute(new LinuxFrame(item.bitmap(), item.blinkReceiptId(), item.frameIndex(),
                    1, item.bannerId(), countryCode,
                    BlinkReceiptCoreSdk.packageName(context),
                    BlinkReceiptSdk.versionName(context)));
        } catch (Exception e) {
            Timberland.e(e);
            return LinuxService.EMPTY;
        }
    }
}
