/*
 * Runs one config download. It records the run time for normal runs, asks the controller to
 * download and store the config for the current user, then broadcasts the outcome to
 * ConfigDownloadedReceiver. Testing runs carry their feature type through to that broadcast so the
 * receiver can run the matching verification step.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.content.Context;
import android.content.Intent;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;
import com.talvato.android.quinoa.lib.users.UserDataManager;

public class ConfigDownloadTask {

    private static final Tracer TRACER = new Tracer(ConfigDownloadTask.class.getSimpleName());

    private final ScheduledServiceManager scheduledServiceManager;

    private final UserDataManager userDataManager;

    private final ConfigDownloader configDownloader;

    private final QuinoaContext quinoaContext;

    private final ConfigDownloaderController configDownloaderController;

    public ConfigDownloadTask(QuinoaContext quinoaContext,
                              ScheduledServiceManager scheduledServiceManager, UserDataManager userDataManager,
                              ConfigDownloader configDownloader,
                              ConfigDownloaderController configDownloaderController) {

        this.scheduledServiceManager = scheduledServiceManager;
        this.userDataManager = userDataManager;
        this.configDownloader = configDownloader;
        this.quinoaContext = quinoaContext;
        this.configDownloaderController = configDownloaderController;
    }

    private void notifyDownloadCompleted(TestingFeatureType testingFeatureType, boolean success) {

        Context context = quinoaContext.getContext();
        // Explicit intent addressed to ConfigDownloadedReceiver; the receiver treats a missing
        // success extra as false.
        Intent intent = new Intent(context, ConfigDownloadedReceiver.class);
        intent.putExtra(ConfigDownloadedReceiver.EXTRA_SUCCESS, success);
        if (testingFeatureType != null) {
            // This key must match the one the receiver checks with hasExtra, since its presence is
            // what makes the receiver run a testing action.
            intent.putExtra("extra_testing_feature", testingFeatureType);
        }
        context.sendBroadcast(intent);
    }

    public boolean doJob(TestingFeatureType testingFeatureType) {
        TRACER.trace("Starting Downloading Config");
        // Testing runs skip this, so they leave the recorded run time under the worker tag
        // untouched.
        if (testingFeatureType == null) {
            scheduledServiceManager.saveLastExecutionTime(ConfigDownloadWorker.TAG);
        }
        // Download the config for the current user, passing the testing feature id when in testing mode
        boolean success = configDownloaderController.download(
                userDataManager.getUserId(),
                testingFeatureType != null ? testingFeatureType.getId() : 0,
                configDownloader);

        // The broadcast is sent whether or not the download succeeded.
        notifyDownloadCompleted(testingFeatureType, success);
        return success;
    }
}
