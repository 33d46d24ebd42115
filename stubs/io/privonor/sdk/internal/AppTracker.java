// Stand-in for io.privonor.sdk.internal.AppTracker of the Playtime SDK (not served): on each run,
// a campaign app that is now on the device but not yet known as installed starts the SDK's
// installed-apps check.
package io.privonor.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.Campaign;
import unnamed.CampaignStore;

public final class AppTracker {

    public static final class Holder {
        private static final AppTracker INSTANCE = new AppTracker();

        public static AppTracker get() {
            return INSTANCE;
        }
    }

    public void track(Context context) {
        for (Campaign campaign : CampaignStore.getPendingCampaigns(context)) {
            try {
                context.getPackageManager().getPackageInfo(campaign.getPackageName(), 0);
                PrivonorPackageInstallReceiver.enqueueInstallCheck(context.getApplicationContext());
                return;
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // still pending
            }
        }
    }
}
