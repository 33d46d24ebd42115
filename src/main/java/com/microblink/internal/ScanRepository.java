package com.microblink.internal;

import android.content.Context;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.ScanResults;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.IOUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Keeps a finished scan on the device (its results and the frames captured for it), each under
 * its own id, for the days the SDK's settings say scans are kept.
 */
public final class ScanRepository {

    private static final String SCANS_DIRECTORY = "blinkreceipt_scans";

    private static final String RESULTS_FILE = "results.parcel";

    @NonNull
    private final Context context;

    public ScanRepository(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Writes the scan off the main thread.
     *
     * @return a task giving the id the scan was stored under.
     */
    @NonNull
    public Task<String> store(@NonNull ScanResults results, @Nullable List<File> capturedFiles) {
        return Tasks.call(ExecutorSupplier.getInstance().io(), () -> {
            final String id = UUID.randomUUID().toString();
            final File directory = new File(new File(context.getFilesDir(), SCANS_DIRECTORY), id);
            if (!directory.mkdirs()) {
                return null;
            }
            final Parcel parcel = Parcel.obtain();
            try {
                results.writeToParcel(parcel, 0);
                IOUtils.atomicWrite(new File(directory, RESULTS_FILE), parcel.marshall());
            } finally {
                parcel.recycle();
            }
            if (capturedFiles != null) {
                for (File file : capturedFiles) {
                    IOUtils.copy(file, new File(directory, file.getName()));
                }
            }
            return id;
        });
    }
}
