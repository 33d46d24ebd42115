/*
 * Runs one frame file through the LinuxService as a Callable. It decodes the file into a bitmap
 * and builds a LinuxFrame from the receipt id, frame index, banner id, country code, package name
 * and SDK version name. It returns the response, or LinuxService.EMPTY when decoding or the
 * request fails.
 */
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.BitmapUtils;
import com.microblink.internal.services.linux.LinuxFrame;
import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.internal.services.linux.LinuxService;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class InvertedTextLinuxCallable implements Callable<LinuxResponse> {

    @NonNull private final Context context;
    @NonNull private final LinuxService linuxService;
    @NonNull private final String receiptId;
    private final int frameIndex;
    @NonNull private final File file;
    @NonNull private final String countryCode;
    private final int bannerId;

    public InvertedTextLinuxCallable(@NonNull Context context, @NonNull LinuxService linuxService, @NonNull File file,
                                     @NonNull String countryCode, @NonNull String receiptId, int frameIndex, int bannerId) {
        // Only the application context is kept, and both the context and the service are checked
        // for null here.
        this.context = Objects.requireNonNull(context).getApplicationContext();
        this.linuxService = Objects.requireNonNull(linuxService);
        this.receiptId = receiptId;
        this.frameIndex = frameIndex;
        this.file = file;
        this.bannerId = bannerId;
        // A null or empty country code falls back to "US".
        if (!StringUtils.isNullOrEmpty(countryCode)) {
            this.countryCode = countryCode;
        } else {
            this.countryCode = "US";
        }
    }

    @Override
    @NonNull
    public LinuxResponse call() {
        Bitmap bitmap = BitmapUtils.decodeFile(file);
        // A file that cannot be decoded gives EMPTY without calling the service.
        if (bitmap == null) return LinuxService.EMPTY;
        try {
            return linuxService.execute(new LinuxFrame(bitmap, receiptId, frameIndex,
                    1, bannerId, countryCode,
                    BlinkReceiptCoreSdk.packageName(context),
                    BlinkReceiptSdk.versionName(context)));
        } catch (Exception e) {
            Timberland.e(e);
            return LinuxService.EMPTY;
        } finally {
            // Recycles the bitmap after both success and failure, so it is never used after call()
            // returns.
            BitmapUtils.recycle(bitmap);
        }
    }
}
