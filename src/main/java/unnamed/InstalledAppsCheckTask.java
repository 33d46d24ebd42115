package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import io.privonor.sdk.internal.PrivonorPackageInstallReceiver;

/**
 * Queues the Playtime SDK's check of installed partner apps, off the main thread.
 */
public final class InstalledAppsCheckTask extends BackgroundTask<Void> {

    public InstalledAppsCheckTask() {
        super("iac");
    }

    @Override
    public Void doWork(@NonNull Context context) {
        PrivonorPackageInstallReceiver.enqueueInstallCheck(context.getApplicationContext());
        return null;
    }
}
