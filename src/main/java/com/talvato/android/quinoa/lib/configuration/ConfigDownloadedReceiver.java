/*
 * Receives the broadcast sent after each config download, reloads the config provider, and for
 * testing runs carries out the follow-up for the feature under test. Survey tests schedule a
 * notification check or show a failure notice. Data collection tests start location pulling or
 * show a failure notice. FCM tests validate the downloaded FCM settings and log the result. The
 * two helper factories are public so tests can substitute their own objects.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.testing.SurveyNotificationTesting;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;

import androidx.annotation.VisibleForTesting;

public class ConfigDownloadedReceiver extends BaseReceiver {

    private static final String TAG = "ConfigDownloadedReceiver";
    /**
     * Extra key for the download outcome, set by ConfigDownloadTask.
     */
    public static final String EXTRA_SUCCESS = "extra_success";

    public ConfigDownloadedReceiver() {
        super(TAG);
    }

    private void postConfigDownloadAction(QuinoaContext quinoaContext, TestingFeatureType testingFeatureType, boolean success) {
        switch (testingFeatureType) {
            case SURVEY:
                SurveyNotificationTesting surveyNotificationTesting = getSurveyNotificationTesting(quinoaContext);
                if (success) {
                    surveyNotificationTesting.scheduleNewNotificationCheckerAlarm();
                } else {
                    surveyNotificationTesting.showConfigDownloadFailedNotification();
                }
                break;
            case DATA_COLLECTION:
                DataCollectionVerification dataCollectionVerification = getDataCollectionVerification(quinoaContext);
                if (success) {
                    dataCollectionVerification.triggerLocationPulling();
                } else {
                    dataCollectionVerification.showNotification("Failed to download config", false);
                }
                break;
            case FCM:
                if (success) {
                    SdkManager sdkManager = new SdkManager(quinoaContext);
                    // Only the validation outcome is logged; nothing else here depends on it.
                    boolean validFCMSettings = sdkManager.getFCMConfig().getSettings().validate();
                    if (validFCMSettings) {
                        tracer.traceProductionDebugLog("FCM Verification: Downloaded FCM Settings are valid");
                    } else {
                        tracer.traceProductionDebugLog("FCM Verification: Downloaded FCM Settings are invalid");
                    }
                } else {
                    tracer.traceProductionDebugLog("FCM Verification: Failed to download config");
                }
                break;
            // Any other feature type is only logged as a warning.
            default:
                tracer.traceWarning("Undefined testing feature: " + testingFeatureType);
                break;
        }
    }

    @VisibleForTesting
    public DataCollectionVerification getDataCollectionVerification(QuinoaContext quinoaContext) {
        return DataCollectionVerificationBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public SurveyNotificationTesting getSurveyNotificationTesting(QuinoaContext quinoaContext) {
        // Uses the builder overload that takes only the context, unlike the worker, which passes
        // its own scheduled service manager and survey notification manager.
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext);
        return new SurveyNotificationTesting(quinoaContext, periodicServiceScheduler);
    }

    @Override
    public void receive(Context context, @NonNull Intent intent) {

        QuinoaContext quinoaContext = getQuinoaContext();
        // A missing success extra reads as false and takes the failure path.
        boolean success = intent.getBooleanExtra(EXTRA_SUCCESS, false);

        // Runs on every broadcast, success or failure, and before any testing action below.
        ConfigProvider.INSTANCE.refreshConfig();
        tracer.trace("Config downloading completed with success: " + success);

        // Only broadcasts from testing runs carry this extra; normal runs stop after the refresh.
        if (intent.hasExtra("extra_testing_feature")) {

            // The feature type travels as a Serializable extra, matching the putExtra call in
            // ConfigDownloadTask.
            TestingFeatureType testingFeatureType = (TestingFeatureType) intent.getSerializableExtra("extra_testing_feature");

            postConfigDownloadAction(quinoaContext, testingFeatureType, success);
        }
    }
}
