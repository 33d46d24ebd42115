/*
 * Turns interval settings into background work requests for the library's periodic tasks, and
 * keeps those requests in step with configuration changes. Each private enable method wraps one
 * worker class in a SenseWorkRequest and hands it to SenseWorkScheduler as periodic work; the
 * request carries a tag, an interval, constraints and input data. The trigger methods send the
 * same workers as one-time work, with interval 0 and optional boolean or numeric extras. Most
 * schedule methods read their current interval from ConfigProvider, fall back to the class
 * defaults, and pass overwrite false; enableAll calls every one of them. updateAlarms compares
 * stored intervals with those in a ConfigUpdate, re-enables only the tasks whose interval changed,
 * and then schedules or cancels the survey notification refresher.
 */
package com.talvato.android.quinoa.lib.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;

import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloadWorker;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigUpdate;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.errors.upload.ErrorUploadingWorker;
import com.talvato.android.quinoa.lib.events.uploader.EventUploadingWorker;
import com.talvato.android.quinoa.lib.heartbeat.HeartbeatWorker;
import com.talvato.android.quinoa.lib.permissions.LocationPermissionCheckerWorker;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesIdentifierWorker;
import com.talvato.android.quinoa.lib.surveys.NotificationEventUploaderWorker;
import com.talvato.android.quinoa.lib.surveys.SurveyAvailabilityNotificationRefresherWorker;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceDownloadWorker;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceManager;
import com.talvato.android.quinoa.lib.surveys.SurveyNotification;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationManager;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;
import com.talvato.android.quinoa.lib.visit.charging_detector.DeviceChargingDetectorWorker;
import com.talvato.android.quinoa.lib.visitannotator.VisitAnnotatorWorker;

import androidx.work.NetworkType;
import unnamed.WorkConstraints;

public class PeriodicServiceScheduler {

    private static final Tracer TRACER = new Tracer(PeriodicServiceScheduler.class.getSimpleName());

    /**
     * Sentinel meaning "no interval". getDefaultInterval returns it for types it has no default
     * for, and the getNew methods return it when the incoming settings lack the key, so
     * updateAlarm can tell "not provided" from a real value.
     */
    static final long UNAVAILABLE_INTERVAL = -1L;
    /**
     * Default periods in seconds, used when the stored config has no "interval" for the type: for
     * example, 43200 s is 12 hours between config downloads and 1800 s is 30 minutes between visit
     * annotations.
     */
    static final long DEFAULT_CONFIG_UPDATE_INTERVAL_S = 43200L;
    static final long DEFAULT_ERROR_UPLOAD_INTERVAL_S = 86400L;
    static final long DEFAULT_EVENT_UPLOAD_INTERVAL_S = 7200L;
    static final long DEFAULT_HEARTBEAT_INTERVAL_SECS = 3600L;
    static final long DEFAULT_VISIT_ANNOTATION_INTERVAL_S = 1800L;
    /**
     * Declared as an int with no unit suffix and widened to long when
     * scheduleLocationPermissionCheck passes it on; it is never read from config.
     */
    public static final int DEFAULT_LOCATION_PERMISSION_CHECK_INTERVAL = 86400;

    /**
     * Fixed period for the charging detector; no config key is consulted for it.
     */
    static final long DEVICE_CHARGING_CHECKER_INTERVAL_SECS = 3600L;
    /**
     * Counted in hours, not seconds, and converted through TimeConstants.HOUR before it reaches a
     * work request.
     */
    public static final int DEFAULT_REFRESH_INTERVAL_HOURS = 48;

    static final long DEFAULT_PERSONALIZED_PLACES_IDENTIFY_INTERVAL_S = 86400L;

    static final long DEFAULT_NOTIFICATION_AVAILABILITY_INTERVAL_S = 10800L;
    /**
     * Period for uploading survey notification events, stored under its own key rather than
     * "interval". getDefaultInterval also returns it for the NOTIFICATION type.
     */
    static final long DEFAULT_NOTIFICATION_EVENTS_UPLOAD_INTERVAL_SECS  = 172800L;

    /**
     * Used only by cancelAll, to wipe the stored execution times after the workers are cancelled.
     */
    private final ScheduledServiceManager scheduledServiceManager;
    /**
     * Provides the fallback refresher interval, and decides whether the notification availability
     * refresher is scheduled at all.
     */
    private final SurveyNotificationManager notificationManager;
    /**
     * Source of both the currently stored intervals (calls without settings) and the intervals
     * inside incoming SensorConfigSettings (calls with settings).
     */
    private final ConfigProvider configProvider;
    /**
     * Every schedule and cancel call goes through this object, keyed by tag strings.
     */
    private final SenseWorkScheduler senseWorkScheduler;
    /**
     * Supplies the only interval used for survey geofence downloading.
     */
    private final SurveyGeofenceManager surveyGeofenceManager;

    /**
     * Cancels each tag in the array in turn. An entry has to equal the tag a worker was scheduled
     * under, or that worker is not matched.
     */
    private void cancelAllWorkers() {
        final String[] workersToCancel = new String[] {
                "EventUploadingWorker",
                PersonalizedPlacesIdentifierWorker.TAG,
                HeartbeatWorker.TAG,
                DeviceChargingDetectorWorker.TAG,
                ConfigDownloadWorker.TAG,
                ErrorUploadingWorker.TAG,
                VisitAnnotatorWorker.TAG,
                NotificationEventUploaderWorker.TAG,
                SurveyAvailabilityNotificationRefresherWorker.TAG
        };

        for (String workerToCancel : workersToCancel) {
            senseWorkScheduler.cancelWorkByTag(workerToCancel);
        }
    }

    /**
     * Needs a connected network. The interval comes either from stored config
     * (scheduleConfigDownloading) or from new settings (updateAlarm).
     */
    private void enableConfigDownloading(final long interval, final boolean overwrite) {
        final SenseWorkRequest configDownloadWorker = new SenseWorkRequest(ConfigDownloadWorker.TAG,
                                                                           interval,
                                                                           ConfigDownloadWorker.class,
                                                                           new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                           Data.EMPTY,
                                                                           overwrite);

        senseWorkScheduler.schedulePeriodicWork(configDownloadWorker);
    }

    /**
     * Constrained to run only while the device is charging, with no network requirement, unlike
     * the upload workers.
     */
    private void enableDeviceChargingDetector(final long interval, final boolean overwrite) {
        final SenseWorkRequest deviceChargingDetector = new SenseWorkRequest(DeviceChargingDetectorWorker.TAG,
                                                                             interval,
                                                                             DeviceChargingDetectorWorker.class,
                                                                             new WorkConstraints.Builder().requiresCharging(true).build(),
                                                                             Data.EMPTY,
                                                                             overwrite);

        senseWorkScheduler.schedulePeriodicWork(deviceChargingDetector);
    }

    /**
     * The periodic error upload waits for a connected network, whereas
     * triggerInstantErrorUploading drops that constraint.
     */
    private void enableErrorUploading(final long interval, final boolean overwrite) {
        final SenseWorkRequest errorUploadingWorker = new SenseWorkRequest(ErrorUploadingWorker.TAG,
                                                                           interval,
                                                                           ErrorUploadingWorker.class,
                                                                           new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                           Data.EMPTY,
                                                                           overwrite);

        senseWorkScheduler.schedulePeriodicWork(errorUploadingWorker);
    }

    /**
     * Uses the literal tag "EventUploadingWorker" rather than a constant on the worker class;
     * cancelAllWorkers relies on the same string.
     */
    private void enableEventUploading(final long interval, final boolean overwrite) {
        final SenseWorkRequest eventUploadingWorker = new SenseWorkRequest("EventUploadingWorker",
                                                                           interval,
                                                                           EventUploadingWorker.class,
                                                                           new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                           Data.EMPTY,
                                                                           overwrite);

        senseWorkScheduler.schedulePeriodicWork(eventUploadingWorker);
    }

    /**
     * WorkConstraints.NONE lets the heartbeat run even with no network, both here and in
     * triggerInstantHeartbeat.
     */
    private void enableHeartbeat(final long interval, final boolean overwrite) {
        final SenseWorkRequest heartbeatWorker = new SenseWorkRequest(HeartbeatWorker.TAG,
                                                                      interval,
                                                                      HeartbeatWorker.class,
                                                                      WorkConstraints.NONE,
                                                                      Data.EMPTY,
                                                                      overwrite);

        senseWorkScheduler.schedulePeriodicWork(heartbeatWorker);
    }

    /**
     * Called only from scheduleLocationPermissionCheck, always with the fixed default and
     * overwrite false.
     */
    private void enableLocationPermissionCheck(final long interval, final boolean overwrite) {
        final SenseWorkRequest locationPermissionWorker = new SenseWorkRequest(LocationPermissionCheckerWorker.TAG,
                                                                               interval,
                                                                               LocationPermissionCheckerWorker.class,
                                                                               new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                               Data.EMPTY,
                                                                               overwrite);

        senseWorkScheduler.schedulePeriodicWork(locationPermissionWorker);
    }

    /**
     * The interval comes from the "surveyEventUploadIntervalS" key of the NOTIFICATION config, not
     * from "interval".
     */
    private void enableNotificationUploading(final long interval, final boolean overwrite) {
        final SenseWorkRequest notificationEventUploaderWorker = new SenseWorkRequest(NotificationEventUploaderWorker.TAG,
                                                                                      interval,
                                                                                      NotificationEventUploaderWorker.class,
                                                                                      new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                                      Data.EMPTY,
                                                                                      overwrite);

        senseWorkScheduler.schedulePeriodicWork(notificationEventUploaderWorker);
    }

    /**
     * Config type HOME_DETERMINATION drives this worker, both here and in updateAlarm.
     */
    private void enablePersonalizedPlacesIdentifier(final long interval, final boolean overwrite) {
        final SenseWorkRequest personalizedPlacesIdentifierWorker = new SenseWorkRequest(PersonalizedPlacesIdentifierWorker.TAG,
                                                                                         interval,
                                                                                         PersonalizedPlacesIdentifierWorker.class,
                                                                                         new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                                         Data.EMPTY,
                                                                                         overwrite);

        senseWorkScheduler.schedulePeriodicWork(personalizedPlacesIdentifierWorker);
    }

    /**
     * Shares the network constraint of the upload workers. updateAlarm calls it with overwrite
     * true when VISIT_ANNOTATION changes.
     */
    private void enableVisitAnnotating(final long interval, final boolean overwrite) {
        final SenseWorkRequest visitAnnotatorWorker = new SenseWorkRequest(VisitAnnotatorWorker.TAG,
                                                                           interval,
                                                                           VisitAnnotatorWorker.class,
                                                                           new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                           Data.EMPTY,
                                                                           overwrite);

        senseWorkScheduler.schedulePeriodicWork(visitAnnotatorWorker);
    }

    /**
     * Convenience overload with no start delay; scheduleSurveyGeofenceDownloading uses it.
     */
    public void enableSurveyGeofenceDownloading(final long interval, final boolean overwrite) {
        this.enableSurveyGeofenceDownloading(interval, overwrite, 0L);
    }

    public void enableSurveyGeofenceDownloading(final long interval,
                                                final boolean overwrite,
                                                final long delay) {
        // Uses the SenseWorkRequest constructor that takes the interval first, then a delay and a
        // tag array, so a start delay can be passed through.
        final SenseWorkRequest surveyGeofenceDownloadWorker =
                new SenseWorkRequest(interval,
                                     SurveyGeofenceDownloadWorker.class,
                                     new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                     Data.EMPTY,
                                     overwrite,
                                     delay,
                                     new String[] {SurveyGeofenceDownloadWorker.TAG});

        TRACER.trace("enableSurveyGeofenceDownloading with interval " + interval);
        senseWorkScheduler.schedulePeriodicWork(surveyGeofenceDownloadWorker);
    }

    /**
     * Reads the "interval" key of the stored config for the type, returning defaultInterval when
     * it is absent.
     */
    private long getCurrentInterval(final GeneralConfigType type, final long defaultInterval) {
        return configProvider.getGeneralConfigValue(type, "interval", defaultInterval);
    }

    /**
     * NOTIFICATION keeps its event upload period under "surveyEventUploadIntervalS", so this reads
     * that key instead of "interval".
     */
    private long getCurrentNotificationEventUploadInterval(final long defaultInterval) {
        return configProvider.getGeneralConfigValue(GeneralConfigType.NOTIFICATION, "surveyEventUploadIntervalS", defaultInterval);
    }

    /**
     * Maps each config type updateAlarm can act on to its default period. Any other type gets
     * UNAVAILABLE_INTERVAL, which makes updateAlarm skip it.
     */
    private long getDefaultInterval(final GeneralConfigType configType) {
        switch (configType) {
            case CONFIGURATION:
                return DEFAULT_CONFIG_UPDATE_INTERVAL_S;
            case EVENT_UPLOAD:
                return DEFAULT_EVENT_UPLOAD_INTERVAL_S;
            case ERROR_UPLOADING:
                return DEFAULT_ERROR_UPLOAD_INTERVAL_S;
            case HOME_DETERMINATION:
                return DEFAULT_PERSONALIZED_PLACES_IDENTIFY_INTERVAL_S;
            case HEARTBEAT:
                return DEFAULT_HEARTBEAT_INTERVAL_SECS;
            case VISIT_ANNOTATION:
                return DEFAULT_VISIT_ANNOTATION_INTERVAL_S;
            // NOTIFICATION maps to the event upload default, matching the key that updateAlarm
            // compares for this type.
            case NOTIFICATION:
                return DEFAULT_NOTIFICATION_EVENTS_UPLOAD_INTERVAL_SECS;
            default:
                return UNAVAILABLE_INTERVAL;
        }
    }

    /**
     * Reads "interval" from the incoming settings rather than the stored config, giving
     * UNAVAILABLE_INTERVAL when the settings do not carry it.
     */
    private long getNewInterval(final @NonNull SensorConfigSettings configSettings, final GeneralConfigType type) {
        return configProvider.getGeneralConfigValue(configSettings, type, "interval", UNAVAILABLE_INTERVAL);
    }

    /**
     * Same as getNewInterval but for the notification event upload key; -1 when absent.
     */
    private long getNewNotificationEventUploadInterval(final @NonNull SensorConfigSettings configSettings) {
        return configProvider.getGeneralConfigValue(configSettings, GeneralConfigType.NOTIFICATION, "surveyEventUploadIntervalS", UNAVAILABLE_INTERVAL);
    }

    /**
     * Takes every collaborator from the caller; PeriodicServiceSchedulerBuilder supplies defaults
     * for the ones it is given as null.
     */
    public PeriodicServiceScheduler(ScheduledServiceManager scheduledServiceManager,
                                    SurveyNotificationManager notificationManager,
                                    ConfigProvider configProvider,
                                    SenseWorkScheduler senseWorkScheduler,
                                    SurveyGeofenceManager surveyGeofenceManager) {
        this.scheduledServiceManager = scheduledServiceManager;
        this.notificationManager = notificationManager;
        this.configProvider = configProvider;
        this.senseWorkScheduler = senseWorkScheduler;
        this.surveyGeofenceManager = surveyGeofenceManager;
    }

    /**
     * Workers are cancelled first, then the stored last-execution times are cleared.
     */
    public void cancelAll() {
        cancelAllWorkers();
        scheduledServiceManager.clearAllInfo();
    }

    public void cancelNotificationAvailabilityRefresher() {
        senseWorkScheduler.cancelWorkByTag(SurveyAvailabilityNotificationRefresherWorker.TAG);
    }

    /**
     * Most tasks are scheduled with overwrite false. The survey geofence download always passes
     * true, and the refresher may be skipped entirely, as
     * scheduleNotificationAvailabilityRefresher decides.
     */
    public void enableAll() {
        scheduleHeartbeat();
        scheduleVisitAnnotating();
        scheduleEventUploading();
        scheduleConfigDownloading();
        scheduleErrorUploading();
        schedulePersonalizedPlacesIdentification();
        scheduleNotificationAvailabilityRefresher();
        scheduleNotificationUploading();
        scheduleChargingDetector();
        scheduleLocationPermissionCheck();
        scheduleSurveyGeofenceDownloading();
    }

    /**
     * Public so callers can schedule the refresher with their own interval and overwrite choice.
     * updateAlarms passes true.
     */
    public void enableNotificationAvailabilityRefresher(final long interval, final boolean overwrite) {
        final SenseWorkRequest notificationAvailabilityWorker = new SenseWorkRequest(SurveyAvailabilityNotificationRefresherWorker.TAG,
                                                                                     interval,
                                                                                     SurveyAvailabilityNotificationRefresherWorker.class,
                                                                                     new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                                     Data.EMPTY,
                                                                                     overwrite);

        senseWorkScheduler.schedulePeriodicWork(notificationAvailabilityWorker);
    }

    /**
     * Queries with a fallback of -1 and compares against -1, so the method returns true for any
     * stored value except -1, including 0.
     */
    public boolean isNotificationRefreshIntervalSet() {
        return UNAVAILABLE_INTERVAL != configProvider.getGeneralConfigValue(GeneralConfigType.NOTIFICATION, "refreshIntervalHours", -1);
    }

    /**
     * Same test against the notification manager: its interval counts as set unless it returns the
     * -1 fallback.
     */
    public boolean isNotificationSettingsIntervalSet() {
        return UNAVAILABLE_INTERVAL != notificationManager.getInterval(-1L);
    }

    public void scheduleChargingDetector() {
        enableDeviceChargingDetector(DEVICE_CHARGING_CHECKER_INTERVAL_SECS, false);
    }

    public void scheduleConfigDownloading() {
        enableConfigDownloading(getCurrentInterval(GeneralConfigType.CONFIGURATION, DEFAULT_CONFIG_UPDATE_INTERVAL_S), false);
    }

    public void scheduleErrorUploading() {
        enableErrorUploading(getCurrentInterval(GeneralConfigType.ERROR_UPLOADING, DEFAULT_ERROR_UPLOAD_INTERVAL_S), false);
    }

    public void scheduleEventUploading() {
        enableEventUploading(getCurrentInterval(GeneralConfigType.EVENT_UPLOAD, DEFAULT_EVENT_UPLOAD_INTERVAL_S), false);
    }

    public void scheduleHeartbeat() {
        enableHeartbeat(getCurrentInterval(GeneralConfigType.HEARTBEAT, DEFAULT_HEARTBEAT_INTERVAL_SECS), false);
    }

    public void scheduleLocationPermissionCheck() {
        enableLocationPermissionCheck(DEFAULT_LOCATION_PERMISSION_CHECK_INTERVAL, false);
    }

    /**
     * The config refresh hours take precedence over the notification manager's interval, but the
     * refresher is only scheduled when the manager itself has an interval. For example, with
     * "refreshIntervalHours" = 24 the interval is TimeConstants.HOUR.asSeconds(24); without that
     * key it is the manager's interval, or 10800 s if the manager has none.
     */
    public void scheduleNotificationAvailabilityRefresher() {
        final long interval;

        if (isNotificationRefreshIntervalSet()) {
            // The DEFAULT_REFRESH_INTERVAL_HOURS fallback only takes effect if the key disappears
            // between this read and the check just above.
            final long refreshIntervalHours = configProvider.getGeneralConfigValue(GeneralConfigType.NOTIFICATION, "refreshIntervalHours", DEFAULT_REFRESH_INTERVAL_HOURS);
            // The stored value is a long, but asSeconds takes an int, so it is narrowed here.
            interval = TimeConstants.HOUR.asSeconds((int) refreshIntervalHours);
        } else {
            interval = notificationManager.getInterval(DEFAULT_NOTIFICATION_AVAILABILITY_INTERVAL_S);
        }

        // Without a manager interval, nothing is scheduled, whichever branch chose the interval.
        if (isNotificationSettingsIntervalSet()) {
            enableNotificationAvailabilityRefresher(interval, false);
        }
    }

    public void scheduleNotificationUploading() {
        enableNotificationUploading(getCurrentNotificationEventUploadInterval(DEFAULT_NOTIFICATION_EVENTS_UPLOAD_INTERVAL_SECS), false);
    }

    public void schedulePersonalizedPlacesIdentification() {
        enablePersonalizedPlacesIdentifier(getCurrentInterval(GeneralConfigType.HOME_DETERMINATION, DEFAULT_PERSONALIZED_PLACES_IDENTIFY_INTERVAL_S), false);
    }

    /**
     * The interval comes from the geofence manager, not config, and overwrite is true even at
     * start-up, unlike the other schedule methods.
     */
    public void scheduleSurveyGeofenceDownloading() {
        enableSurveyGeofenceDownloading(surveyGeofenceManager.getIntervalSec(), true);
    }

    public void scheduleVisitAnnotating() {
        enableVisitAnnotating(getCurrentInterval(GeneralConfigType.VISIT_ANNOTATION, DEFAULT_VISIT_ANNOTATION_INTERVAL_S), false);
    }

    /**
     * Sends a one-time config download. The verification flag is always written, true or false,
     * while the testing feature id is added only when a type is given.
     */
    public void triggerInstantConfigDownloading(final boolean verification,
                                                @Nullable final TestingFeatureType testingFeatureType) {
        final Data.Builder inputData = new Data.Builder().putBoolean("data_collection_verification_extra", verification);

        if (null != testingFeatureType) {
            inputData.putInt("extra_testing_feature", testingFeatureType.getId());
        }

        // Interval 0 because scheduleOneTimeWork is used; the request reuses the periodic worker's
        // tag, so a tag cancel covers both.
        final SenseWorkRequest configDownloadWorker = new SenseWorkRequest(ConfigDownloadWorker.TAG,
                                                                           0L,
                                                                           ConfigDownloadWorker.class,
                                                                           new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                           inputData.build(),
                                                                           false);

        senseWorkScheduler.scheduleOneTimeWork(configDownloadWorker);
    }

    /**
     * No network constraint here, unlike the periodic error upload request.
     */
    public void triggerInstantErrorUploading() {
        final SenseWorkRequest errorUploadingWorker = new SenseWorkRequest(ErrorUploadingWorker.TAG,
                                                                           0L,
                                                                           ErrorUploadingWorker.class,
                                                                           WorkConstraints.NONE,
                                                                           Data.EMPTY,
                                                                           false);

        senseWorkScheduler.scheduleOneTimeWork(errorUploadingWorker);
    }

    /**
     * Each extra is added only when its flag is true, so a worker reading an absent key sees
     * neither flag.
     */
    public void triggerInstantEventUploading(final boolean dataCollectionVerificationEnabled,
                                             final boolean forceEventUploading) {
        final Data.Builder inputData = new Data.Builder();

        if (dataCollectionVerificationEnabled) {
            inputData.putBoolean("data_collection_verification_extra", true);
        }

        if (forceEventUploading) {
            inputData.putBoolean("data_collection_force_upload_extra", true);
        }

        final SenseWorkRequest eventUploadingWorker = new SenseWorkRequest("EventUploadingWorker",
                                                                           0L,
                                                                           EventUploadingWorker.class,
                                                                           new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                           inputData.build(),
                                                                           false);

        senseWorkScheduler.scheduleOneTimeWork(eventUploadingWorker);
    }

    public void triggerInstantHeartbeat() {
        final SenseWorkRequest heartbeatWorker = new SenseWorkRequest(HeartbeatWorker.TAG,
                                                                      0L,
                                                                      HeartbeatWorker.class,
                                                                      WorkConstraints.NONE,
                                                                      Data.EMPTY,
                                                                      false);

        senseWorkScheduler.scheduleOneTimeWork(heartbeatWorker);
    }

    /**
     * Runs the refresher once with no delay and overwrite false.
     */
    public void triggerInstantNotificationAvailabilityChecking() {
        this.triggerInstantNotificationAvailabilityChecking(0, false);
    }

    public void triggerInstantNotificationAvailabilityChecking(final long delay,
                                                               final boolean overwrite) {
        // Uses the delay-taking constructor, so the refresher check can be postponed, and leaves
        // the overwrite decision to the caller.
        final SenseWorkRequest notificationAvailabilityWorker = new SenseWorkRequest(0L,
                                                                                     SurveyAvailabilityNotificationRefresherWorker.class,
                                                                                     new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                                     Data.EMPTY,
                                                                                     overwrite,
                                                                                     delay,
                                                                                     new String[] {SurveyAvailabilityNotificationRefresherWorker.TAG});


        senseWorkScheduler.scheduleOneTimeWork(notificationAvailabilityWorker);
    }

    public void triggerInstantPersonalizedPlacesIdentification(final boolean dataCollectionVerificationEnabled,
                                                               final boolean speedTestEnabled,
                                                               final double homeSuggestionLatitude,
                                                               final double homeSuggestionLongitude,
                                                               final double workSuggestionLatitude,
                                                               final double workSuggestionLongitude) {
        // All four coordinates are always written, whatever values the caller passes.
        final Data.Builder workerInputData = new Data.Builder().putDouble("extra_home_latitude", homeSuggestionLatitude)
                                             .putDouble("extra_home_longitude", homeSuggestionLongitude)
                                             .putDouble("extra_work_latitude", workSuggestionLatitude)
                                             .putDouble("extra_work_longitude", workSuggestionLongitude);

        // Either flag sets the same verification extra; the worker receives no separate speed test
        // key.
        if (dataCollectionVerificationEnabled || speedTestEnabled) {
            workerInputData.putBoolean("data_collection_verification_extra", true);
        }

        final SenseWorkRequest personalizedPlacesIdentifierWorker = new SenseWorkRequest(PersonalizedPlacesIdentifierWorker.TAG,
                                                                                         0L,
                                                                                         PersonalizedPlacesIdentifierWorker.class,
                                                                                         new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                                         workerInputData.build(),
                                                                                         false);

        senseWorkScheduler.scheduleOneTimeWork(personalizedPlacesIdentifierWorker);
    }

    /**
     * Adds the verification extra only when enabled; otherwise the input data is empty.
     */
    public void triggerInstantVisitAnnotating(final boolean dataCollectionVerificationEnabled) {
        final Data.Builder inputData = new Data.Builder();

        if (dataCollectionVerificationEnabled) {
            inputData.putBoolean("data_collection_verification_extra", true);
        }

        final SenseWorkRequest visitAnnotationWorker = new SenseWorkRequest(VisitAnnotatorWorker.TAG,
                                                                            0L,
                                                                            VisitAnnotatorWorker.class,
                                                                            new WorkConstraints.Builder().requiredNetworkType(NetworkType.CONNECTED).build(),
                                                                            inputData.build(),
                                                                            false);

        senseWorkScheduler.scheduleOneTimeWork(visitAnnotationWorker);
    }

    /**
     * For each type, compares the stored interval with the one in the new settings and re-enables
     * the worker only on a real change. For example, with HEARTBEAT stored as nothing, current
     * becomes 3600; if the settings give 7200, enableHeartbeat(7200, true) runs, and if they give
     * no interval (-1) nothing happens.
     */
    public void updateAlarm(final @NonNull SensorConfigSettings configSettings,
                            GeneralConfigType... configTypes) {
        for (GeneralConfigType configType : configTypes) {
            long currentInterval;
            final long defaultInterval = getDefaultInterval(configType);

            // Types without a default are not handled by the switch below, so they are skipped.
            if (defaultInterval == UNAVAILABLE_INTERVAL) {
                continue;
            }

            // NOTIFICATION uses its own key on both sides of the comparison, so it cannot share
            // the "interval" path.
            if (configType.equals(GeneralConfigType.NOTIFICATION)) {
                currentInterval = getCurrentNotificationEventUploadInterval(DEFAULT_NOTIFICATION_EVENTS_UPLOAD_INTERVAL_SECS);
                final long newInterval = getNewNotificationEventUploadInterval(configSettings);
                // A missing new value (-1) or an unchanged value leaves the existing request
                // alone.
                if (newInterval != UNAVAILABLE_INTERVAL && newInterval != currentInterval) {
                    TRACER.trace("Updating Notification Event Upload Interval from " + currentInterval + " to " + newInterval);
                    enableNotificationUploading(newInterval, true);
                }
            } else {
                currentInterval = getCurrentInterval(configType, defaultInterval);
                final long newInterval = getNewInterval(configSettings, configType);
                if (newInterval != UNAVAILABLE_INTERVAL && newInterval != currentInterval) {
                    TRACER.trace("Updating " + configType + " interval from " + currentInterval + " to " + newInterval);
                    // The overwrite flag is true here, whereas the start-up schedule methods pass
                    // false.
                    switch (configType) {
                        case CONFIGURATION:
                            enableConfigDownloading(newInterval, true);
                            break;
                        case EVENT_UPLOAD:
                            enableEventUploading(newInterval, true);
                            break;
                        case ERROR_UPLOADING:
                            enableErrorUploading(newInterval, true);
                            break;
                        case HOME_DETERMINATION:
                            enablePersonalizedPlacesIdentifier(newInterval, true);
                            break;
                        case HEARTBEAT:
                            enableHeartbeat(newInterval, true);
                            break;
                        case VISIT_ANNOTATION:
                            enableVisitAnnotating(newInterval, true);
                            break;
                        // Reached only for a type that has a default in getDefaultInterval but no
                        // case here; it is logged and left unscheduled.
                        default:
                            TRACER.traceWarning("Undefined config type to update alarm for: " + configType);
                            break;
                    }
                }
            }
        }
    }

    /**
     * The interval updates run first. The refresher then follows a three-way rule: config hours if
     * set, else the survey notification's own interval, else it is cancelled.
     */
    public void updateAlarms(final ConfigUpdate configUpdate) {
        final SensorConfigSettings configSettings = configUpdate.getSensorConfigSettings();

        updateAlarm(configSettings,
                    GeneralConfigType.CONFIGURATION,
                    GeneralConfigType.EVENT_UPLOAD,
                    GeneralConfigType.HOME_DETERMINATION,
                    GeneralConfigType.ERROR_UPLOADING,
                    GeneralConfigType.HEARTBEAT,
                    GeneralConfigType.VISIT_ANNOTATION,
                    GeneralConfigType.NOTIFICATION);

        final SurveyNotification surveyNotification = configUpdate.getNotification();

        // The "is it set" check reads the stored config, while the hours themselves are read from
        // the incoming settings, with 48 as the fallback.
        if (isNotificationRefreshIntervalSet()) {
            final long refreshIntervalHours = configProvider.getGeneralConfigValue(configUpdate.getSensorConfigSettings(),
                                                                                   GeneralConfigType.NOTIFICATION,
                                                                                   "refreshIntervalHours",
                                                                                   DEFAULT_REFRESH_INTERVAL_HOURS);

            final long interval = TimeConstants.HOUR.asSeconds((int) refreshIntervalHours);
            enableNotificationAvailabilityRefresher(interval, true);
        } else if (null != surveyNotification && null != surveyNotification.getInterval()) {
            enableNotificationAvailabilityRefresher(surveyNotification.getInterval(), true);
        } else {
            // With no interval source left, any scheduled refresher is removed by its tag.
            cancelNotificationAvailabilityRefresher();
        }
    }
}
