/*
 * Exposes the scan settings service as Tasks on the shared IO executor. scanType fetches the
 * remote scan type for the app's version name and saves it when one comes back. Otherwise it falls
 * back to the saved value, or to ScanType.DEFAULT when anything throws.
 */
package com.microblink.internal.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.BlinkReceiptSdk;
import com.microblink.ScanType;
import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.internal.Sdk;

import java.util.Objects;

public final class ScanSettingRepository {

    private final Context context;
    private final ScanSettingService service;

    public ScanSettingRepository(@NonNull Context context, @NonNull Sdk sdk) {
        // The application context is kept rather than the one passed in, and the package name for
        // the service is derived from it.
        this.context = Objects.requireNonNull(context).getApplicationContext();
        this.service = new ScanSettingServiceImpl(context, sdk, BlinkReceiptCoreSdk.packageName(this.context));
    }

    @NonNull
    public Task<Boolean> directApi() {
        return Tasks.call(ExecutorSupplier.getInstance().io(), service::directApi);
    }

    public Task<ScanType> scanType() {
        return Tasks.call(ExecutorSupplier.getInstance().io(), () -> {
            try {
                // requireNonNull throws when no version name is available, and the catch turns
                // that into ScanType.DEFAULT rather than a failed Task.
                ScanType result = service.scanType(Objects.requireNonNull(BlinkReceiptSdk.versionName(context)));
                if (result != null) {
                    service.saveScanType(result);
                    return result;
                }
                // A null remote result, as after a failed request, falls back to the last saved
                // type, which is itself DEFAULT when nothing was saved.
                return service.savedScanType();
            } catch (Exception t) {
                Timberland.e(t);
            }
            return ScanType.DEFAULT;
        });
    }
}
