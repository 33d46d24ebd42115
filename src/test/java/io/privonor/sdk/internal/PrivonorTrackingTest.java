package io.privonor.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Playtime SDK's background tracking as the system starts it (the tracking job, the
 * package-install receiver), over its providers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivonorTrackingTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SharedPreferencesProvider.class,
                app.getPackageName() + ".io.privonor.sdk.contentprovider.sharedpreferences.AUTHORITY");
        Robolectric.setupContentProvider(DatabaseContentProvider.class,
                app.getPackageName() + ".io.privonor.sdk.contentprovider.database.AUTHORITY");
    }

    /** A partner app whose install the member clicked, not installed yet. */
    private void clickedCampaign(String packageName) {
        Bundle entry = new Bundle();
        entry.putString("package_name", packageName);
        entry.putLong("install_clicked", 1000L);
        entry.putBoolean("installed", false);
        entry.putString("click_uuid", "click-1");
        entry.putString("view_uuid", "view-1");
        Bundle bundle = new Bundle();
        bundle.putInt("count", 1);
        bundle.putBundle("0", entry);
        app.getContentResolver().call(DatabaseContentProvider.buildTableUri(app, "PartnerApp"),
                "insert_partner_app", "PartnerApp", bundle);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void theTrackingJobCountsItsRunAndKeepsTheRunTime() {
        long before = System.currentTimeMillis();

        Boolean reschedule = new AppTrackingJob.JobTrackingTask(needsReschedule -> { }).doWork(app);

        assertEquals(Boolean.FALSE, reschedule);
        assertEquals(1L, SharedPreferencesProvider.getLong(app, "dk_stat_c", 0));
        assertTrue(SharedPreferencesProvider.getLong(app, "q", 0) >= before);
    }

    @Test
    public void anInstalledPartnerAppIsReportedOnceItsPackageArrives() throws Exception {
        clickedCampaign("com.example.partner");
        install("com.example.partner");
        int sent = Backend.getInstance(app).sentEvents.size();

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.partner"));
        new PrivonorPackageInstallReceiver().onReceive(app, added);
        // the check runs on the task's own thread, which ends by posting to the main thread
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Playtime-iac")) {
                thread.join(20000);
                assertFalse(thread.isAlive());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("app_installed/system", Backend.getInstance(app).sentEvents.get(sent));
        assertTrue(PrivonorPackageInstallReceiver.pendingChecks.isEmpty());
    }

    @Test
    public void anotherPackageOrAnAppWithoutCampaignIsNotReported() {
        clickedCampaign("com.example.partner");
        int sent = Backend.getInstance(app).sentEvents.size();

        new PrivonorPackageInstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        new PrivonorPackageInstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.partner")));
        // the check itself: the campaign's app is not on the device
        PrivonorPackageInstallReceiver.enqueueInstallCheck(app);

        assertEquals(sent, Backend.getInstance(app).sentEvents.size());
    }
}
