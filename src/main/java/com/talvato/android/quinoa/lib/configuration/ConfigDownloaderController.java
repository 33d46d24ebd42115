/*
 * Applies the result of a configuration download to the rest of the SDK. download stores the
 * testing feature id, runs the given ConfigDownloader and hands the update to onPostExecute,
 * returning whether it succeeded. onPostExecute first broadcasts a force start or stop and
 * refreshes geofences whenever a successful update carries an active flag; then, only for updates
 * updateIsValid accepts, it clears the old notification, applies shutoff days, reschedules alarms,
 * saves notification and config file, and queues SdkStartWorker. Messaging topic subscription runs
 * at the end of every call, whatever the outcome.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.content.Intent;

import androidx.work.Data;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.RestartReceiver;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.SdkStartWorker;
import com.talvato.android.quinoa.lib.Sense360Internal;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.geofences.GeofenceCalculator;
import com.talvato.android.quinoa.lib.geofences.GeofenceHelper;
import com.talvato.android.quinoa.lib.geofences.GeofenceManager;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.SenseWorkRequest;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;
import com.talvato.android.quinoa.lib.surveys.NotificationHelper;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationManager;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;

import java.io.File;
import java.util.Map;

import androidx.annotation.VisibleForTesting;
import unnamed.WorkConstraints;

/**
 * Responsible for coordinating individual result actors.
 */
public class ConfigDownloaderController {

    static final String SETTINGS_FILE_NAME = "sense-config.json";
    /**
     * Key of the general config section that setShutOffInternationalDays reads.
     */
    static final String VISIT_NA_CHECK = "VISIT_NA_CHECK";

    private static final Tracer TRACER = new Tracer("ConfigDownloaderController");

    private final QuinoaContext quinoaContext;
    private final NotificationHelper notificationHelper;
    private final SdkManager sdkManager;
    private final PeriodicServiceScheduler periodicServiceScheduler;
    private final ConfigProvider configProvider;
    private final SurveyNotificationManager surveyNotificationManager;
    /**
     * Together with filename, names the file that each saved config overwrites through
     * configFileWriter.
     */
    private final File directory;
    private final String filename;
    private final ConfigFileWriter configFileWriter;
    private final SenseWorkScheduler senseWorkScheduler;

    /**
     * Set by download and read at the end of onPostExecute; a direct onPostExecute call uses the
     * last stored id, or 0 before any download.
     */
    private int testingFeatureId;

    public ConfigDownloaderController(QuinoaContext quinoaContext,
                                      NotificationHelper notificationHelper,
                                      SdkManager sdkManager,
                                      PeriodicServiceScheduler periodicServiceScheduler,
                                      ConfigProvider configProvider,
                                      SurveyNotificationManager surveyNotificationManager,
                                      File directory,
                                      String filename,
                                      ConfigFileWriter configFileWriter,
                                      SenseWorkScheduler senseWorkScheduler) {
        this.quinoaContext = quinoaContext;
        this.notificationHelper = notificationHelper;
        this.sdkManager = sdkManager;
        this.periodicServiceScheduler = periodicServiceScheduler;
        this.configProvider = configProvider;
        this.surveyNotificationManager = surveyNotificationManager;
        this.directory = directory;
        this.filename = filename;
        this.configFileWriter = configFileWriter;
        this.senseWorkScheduler = senseWorkScheduler;
    }

    private void save(ConfigUpdate configUpdate) {
        surveyNotificationManager.saveSurveyNotification(configUpdate.getNotification());
        saveNewConfiguration(configUpdate.getConfigSettingsStatusResult());
    }

    /**
     * The whole status result is written as one file, replacing any earlier contents.
     */
    private void saveNewConfiguration(ConfigSettingsStatusResult configSettingsStatus) {
        File file = new File(directory, filename);
        configFileWriter.write(file, configSettingsStatus);
    }

    private void updateSdkWithNewConfig() {
        TRACER.trace("updating sdk!");
        SenseWorkRequest senseWorkRequest = new SenseWorkRequest("SdkStartWorker",
                                                        0L,
                                                                 SdkStartWorker.class,
                                                                 WorkConstraints.DEFAULT,
                                           Data.EMPTY,
                                                        false);

        senseWorkScheduler.scheduleOneTimeWork(senseWorkRequest);
    }

    public boolean download(String configId, int testingFeatureId, ConfigDownloader configDownloader) {
        this.testingFeatureId = testingFeatureId;
        ConfigUpdate configUpdate = configDownloader.download(new ConfigDownloadRequest(configId, testingFeatureId));

        onPostExecute(configUpdate);
        // True only for DOWNLOAD_SUCCESS; onPostExecute has already run in either case.
        return configUpdate.getStatus() == ConfigSettingsStatus.DOWNLOAD_SUCCESS;
    }

    @VisibleForTesting
    public void onPostExecute(ConfigUpdate configUpdate) {
        // Example: a successful update with isSdkActive false sends FORCE_STOP here, but
        // updateIsValid then rejects it, so nothing is saved or rescheduled.
        if (configUpdate.getStatus() == ConfigSettingsStatus.DOWNLOAD_SUCCESS && configUpdate.hasSdkActiveValue()) {
            TRACER.trace("Received isSdkActive = " + configUpdate.isSdkActive());
            Intent intent = quinoaContext.createIntent(RestartReceiver.class);
            intent.setAction(configUpdate.isSdkActive() ? "com.talvato.android.quinoa.lib.intent.action.FORCE_START"
                    : "com.talvato.android.quinoa.lib.intent.action.FORCE_STOP");

            // The intent targets RestartReceiver by class, with the action chosen above.
            quinoaContext.sendBroadcast(intent);

            GeofencingClient geofencingClient = LocationServices.getGeofencingClient(quinoaContext.getContext());
            GeofenceHelper geofenceHelper = new GeofenceHelper(geofencingClient, GeneralEventLogger.INSTANCE);
            new GeofenceManager(quinoaContext, geofenceHelper, new GeofenceCalculator()).notifyConfigurationUpdated();
        }

        if (updateIsValid(configUpdate)) {
            // These steps run only for valid updates; a failed or inactive download leaves the
            // stored config, alarms and notification untouched.
            notificationHelper.removeOldNotificationIfNeeded(configUpdate.getNotification());
            setShutOffInternationalDays(configUpdate);
            // Update all alarms for enabled periodic get data from components.
            periodicServiceScheduler.updateAlarms(configUpdate);
            // Save new config to file
            save(configUpdate);

            // Comes after save, so the config file is already written when the start work is
            // queued.
            updateSdkWithNewConfig();
        }

        // Runs on every call, failures included; true is passed only when the stored testing
        // feature id maps to FCM.
        boolean usingPubSub = TestingFeatureType.fromId(testingFeatureId) == TestingFeatureType.FCM;
        Sense360Internal.subscribeToMessagingTopics(usingPubSub);
    }

    public void setShutOffInternationalDays(ConfigUpdate configUpdate) {
        SensorConfigSettings sensorConfigSettings = configUpdate.getSensorConfigSettings();

        if (sensorConfigSettings != null) {
            Map<String, GeneralConfigSection> generalSections = sensorConfigSettings.getGeneralSections();

            // Without a VISIT_NA_CHECK section the shutoff settings are left as they were.
            if (generalSections.containsKey(VISIT_NA_CHECK)) {
                GeneralConfigSection visitNACheck = generalSections.get(VISIT_NA_CHECK);
                Boolean skip = visitNACheck.getBooleanValue("skip");

                // skip true disables the shutoff and sets 0 days; otherwise shutoff_days is used,
                // defaulting to 7 when absent. A skip of false does not re-enable a shutoff
                // disabled earlier.
                if (skip != null && skip) {
                    sdkManager.disableInternationalShutoff();
                    sdkManager.setShutoffDays(0);
                } else {
                    Integer shutoffDays = visitNACheck.getIntegerValue("shutoff_days");
                    if (shutoffDays != null) {
                        sdkManager.setShutoffDays(shutoffDays);
                    } else {
                        sdkManager.setShutoffDays(7);
                    }
                }
            }
        }
    }

    @VisibleForTesting
    public boolean updateIsValid(ConfigUpdate update) {
        // Accepts only successful updates that are not device-info-only and whose active flag is
        // absent or true; for example, success with the flag false gives false, success with no
        // flag gives true.
        return update.getStatus().equals(ConfigSettingsStatus.DOWNLOAD_SUCCESS) &&
                !update.loggingDeviceInfoOnly() &&
                (!update.hasSdkActiveValue() || update.isSdkActive());
    }
}
