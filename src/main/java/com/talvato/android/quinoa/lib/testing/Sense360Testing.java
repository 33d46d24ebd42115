/*
 * Gives an app static entry points for exercising SDK features while testing. Each public method
 * wraps its Activity or Context in a new QuinoaContext and builds its collaborators on the spot,
 * so this class keeps no state between calls. The survey download and insert methods first check
 * one InsertTestSurveySettings for an enabled flag and a per-day limit. They then hand off to
 * SurveyTestRequester.enqueue or to a new thread, and report through a callback. The verification
 * methods build arrays of TestingConstraint objects and pass them to a TestingFeature subclass,
 * whose start() checks them before proceeding; most of these show failures in a dialog.
 */
package com.talvato.android.quinoa.lib.testing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Sense360;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.InsertTestSurveySettings;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.surveys.NotificationChannelCreator;
import com.talvato.android.quinoa.lib.surveys.Sense360Survey;
import com.talvato.android.quinoa.lib.surveys.SurveyApiHelper;
import com.talvato.android.quinoa.lib.surveys.SurveyAvailabilityDownloader;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceData;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceDownloadTask;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceDownloader;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceManager;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceStore;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationManager;
import com.talvato.android.quinoa.lib.surveys.SurveyTestRequester;
import com.talvato.android.quinoa.lib.surveys.SurveyValidator;
import com.talvato.android.quinoa.lib.testing.constraints.ConnectedToInternet;
import com.talvato.android.quinoa.lib.testing.constraints.ConnectedToWifiAp;
import com.talvato.android.quinoa.lib.testing.constraints.HasProperFirebaseLibraries;
import com.talvato.android.quinoa.lib.testing.constraints.HasProperLibraries;
import com.talvato.android.quinoa.lib.testing.constraints.HasThirdPartyUserId;
import com.talvato.android.quinoa.lib.testing.constraints.HasUserId;
import com.talvato.android.quinoa.lib.testing.constraints.LocationServicesEnabled;
import com.talvato.android.quinoa.lib.testing.constraints.MultiProcessProviderRegistered;
import com.talvato.android.quinoa.lib.testing.constraints.SdkStarted;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;
import com.talvato.android.quinoa.lib.testing.constraints.ValidSdkStartResultCode;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.users.external.InvalidThirdPartyUserIdException;
import com.talvato.android.quinoa.lib.visit.DetectType;
import com.talvato.android.quinoa.lib.visit.FrequentLocationPullWorker;
import com.talvato.android.quinoa.lib.visit.VisitType;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Callback;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

/**
 * Public facing class to trigger testing
 */
public final class Sense360Testing {

    private static final String TAG = "Sense360Testing";

    public final static String EXTRA_TESTING_FEATURE = "extra_testing_feature";
    /**
     * Package-visible so SurveyNotificationTesting can post its failure notice on the same channel
     * that createTestingNotificationChannel sets up.
     */
    final static String TESTING_NOTIFY_CHANNEL_ID = "com.talvato.android.quinoa.testing";
    private final static String TESTING_NOTIFY_CHANNEL_NAME = "Testing";
    /**
     * Count of seconds, scaled through TimeConstants.SECOND, used for both the location request
     * expiration and the alarm interval given to the foreground worker.
     */
    private static final int LOC_REQUEST = 30;
    /**
     * Request code handed to the Play services error dialog; it tags that dialog's result when the
     * result comes back to the activity.
     */
    private static final int GPS_ERROR_REQUEST_CODE = 999;

    /**
     * Not instantiable; every member is reached statically.
     */
    private Sense360Testing() {}

    /**
     * Reuses the SDK's own user id as the third-party user id, so the HasThirdPartyUserId check
     * used by survey notification testing can pass without the app supplying an id.
     */
    public static void autoSetThirdPartyUserId(Activity activity) throws Exception {
        QuinoaContext quinoaContext = new QuinoaContext(activity.getApplicationContext());
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        String userId = userDataManager.getUserId();
        // TextUtils.isEmpty is true for both null and empty, and either one means no user id
        // exists yet, so the SDK is reported as not started.
        if (TextUtils.isEmpty(userId)) {
            throw new Exception("Quinoa SDK has not been started.");
        }
        try {
            userDataManager.saveThirdPartyUserId(userId);
        } catch (InvalidThirdPartyUserIdException e) {
            // The stack trace is printed and the same exception rethrown, so the caller still
            // learns why the id was rejected.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Called before each test that may post a notification, so a high-importance testing channel
     * is in place for it.
     */
    private static void createTestingNotificationChannel(QuinoaContext quinoaContext) {
        new NotificationChannelCreator(quinoaContext.getNotificationManager())
                .createChannelIfNotCreatedAndOnAtLeastOreo(
                        TESTING_NOTIFY_CHANNEL_ID,
                        TESTING_NOTIFY_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH
                );
    }

    /**
     * Returns the default constraints with a HasThirdPartyUserId check appended as the last
     * element.
     */
    private static TestingConstraint[] getSurveyVerificationTestingConstraints(QuinoaContext quinoaContext) {
        final TestingConstraint[] defaultTestingConstraints =  getTestingConstraints(quinoaContext);
        List<TestingConstraint> tempList = Arrays.asList(defaultTestingConstraints);
        // With the five defaults from getTestingConstraints this makes an array of six, leaving
        // index 5 for the extra check.
        TestingConstraint[] constraints = new TestingConstraint[tempList.size() + 1];
        // toArray copies elements 0 to 4 into the larger array and sets the slot after them to
        // null; the next line overwrites that slot.
        tempList.toArray(constraints);
        constraints[constraints.length - 1] = new HasThirdPartyUserId(new UserDataManager(quinoaContext));
        return constraints;
    }

    /**
     * A new array is built on every call, so getSurveyVerificationTestingConstraints can copy and
     * extend it freely.
     */
    private static TestingConstraint[] getTestingConstraints(QuinoaContext quinoaContext) {
        return new TestingConstraint[] {
                new HasProperLibraries(new LibraryChecker()),
                new MultiProcessProviderRegistered(quinoaContext.getContext()),
                new HasUserId(new UserDataManager(quinoaContext)),
                new SdkStarted(new SdkManager(quinoaContext)),
                new ConnectedToInternet(quinoaContext, new DeviceServices(quinoaContext))
        };
    }

    /**
     * Requests a test survey notification
     */
    public static boolean insertTestSurvey(Activity activity, final Callback callback) throws Exception {
        final QuinoaContext quinoaContext = new QuinoaContext(activity.getApplicationContext());
        final UserDataManager userDataManager = new UserDataManager(quinoaContext);
        final SdkManager sdkManager = new SdkManager(quinoaContext);
        // The same settings object gates triggerSurveyDownload and triggerSurveyGeofencesDownload
        // too, but each of the three checks its daily count through a different SdkManager method.
        final InsertTestSurveySettings settings = sdkManager.getInsertTestSurveyConfig().getInsertTestSurveySettings();
        if (!settings.isEnabled()) {
            throw new Exception("insertTestSurvey: the feature has been disabled");
        }
        // Only the limit is supplied here; the count of earlier requests is kept by SdkManager,
        // and the error message quotes that same limit.
        if (!sdkManager.canInsertTestSurvey(settings.getNumPerDay())) {
            throw new Exception(
                    "insertTestSurvey: you have exceeded the limit of "
                    + settings.getNumPerDay() + " requests per day."
            );
        }
        // The caller's OkHttp callback goes to SurveyTestRequester unchanged; this method returns
        // whatever enqueue returns, and any response arrives through that callback.
        return new SurveyTestRequester(
                quinoaContext,
                userDataManager,
                new SurveyApiHelper()
        ).enqueue(callback);
    }

    /**
     * Sets flag to enable or disable mocking location.
     */
    private static void setMockingLocations(Activity activity, boolean allowMockingLocationFlag) {

        // Built from the application context, so nothing here holds on to the calling Activity.
        final QuinoaContext quinoaContext = new QuinoaContext(activity.getApplicationContext());
        SdkManager sdkManager = new SdkManager(quinoaContext);
        // Within this class, startMockingLocation and stopMockingLocation are the only callers
        // that set this flag.
        sdkManager.setMockLocationsEnabled(allowMockingLocationFlag);
    }

    /**
     * The context must be able to show a dialog, which is why callers pass the Activity itself.
     * The OK button has no listener, so tapping it only closes the dialog.
     */
    private static void showDialog(Context context, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("Error");
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("OK", null);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    private static void showGooglePlayServicesErrorDialog(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // The current availability status is passed in, so the dialog addresses that specific
        // problem.
        Dialog dialog = googleAPI.getErrorDialog(activity,
                googleAPI.isGooglePlayServicesAvailable(activity.getApplicationContext()),
                GPS_ERROR_REQUEST_CODE);
        dialog.show();
    }

    /**
     * Allows mock locations to be used by the Quinoa SDK
     */
    public static void startMockingLocation(Activity activity) {
        setMockingLocations(activity, true);
    }

    /**
     * Disable mock locations from being processed by the Quinoa SDK
     */
    public static void stopMockingLocation(Activity activity) {
        setMockingLocations(activity, false);
    }

    /**
     * Only for testing use. Not to be used under production environment.
     * Starts the foreground service work job.
     *
     * Used to test if the foreground service is working.
     */
    public static void triggerForegroundService(Context context) {
        // The given context is wrapped directly, not replaced by its application context as most
        // other methods here do.
        final QuinoaContext quinoaContext = new QuinoaContext(context);

        // Input data for the worker: a name, a location request expiring after LOC_REQUEST seconds
        // with a one-second interval, a location-detected arrival visit, the same LOC_REQUEST span
        // as alarm interval, and a foreground-worker flag.
        Data data = new Data.Builder()
                .putString("name", "WORKER0")
                .putLong("locRequestExpirationMs", TimeConstants.SECOND.numMs(LOC_REQUEST))
                .putLong("locRequestIntervalMs", TimeConstants.SECOND.numMs())
                .putString("extra_detect_type", DetectType.LOCATION.name())
                .putString("extra_visit_type", VisitType.ARRIVAL.name())
                .putLong("extra_alarm_interval", TimeConstants.SECOND.numMs(LOC_REQUEST))
                .putBoolean("sense360_foreground_worker", true)
                .build();

        // Neither network nor charging is required, so neither condition holds the test work back.
        Constraints constraints = new Constraints.Builder()
                                            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                                            .setRequiresCharging(false)
                                            .build();
        // Tagged with the worker's own TAG. If the app's expedited quota is used up, WorkManager
        // runs the request as ordinary work instead of refusing it.
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(FrequentLocationPullWorker.class)
                                        .setConstraints(constraints)
                                        .setInputData(data)
                                        .addTag(FrequentLocationPullWorker.TAG)
                                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                        .build();
        // Plain enqueue, not unique work, so each call adds another one-time request rather than
        // replacing an earlier one.
        quinoaContext.getWorkManager().enqueue(req);
    }

    /**
     * Only for testing use. Not to be used under production environment.
     * Triggers a foreground service notification.
     */
    public static void triggerForegroundServiceNotification(Context context) {
        final QuinoaContext quinoaContext = new QuinoaContext(context);
        // Posts the foreground service notification directly, without running the worker, so the
        // notification can be checked on its own.
        final ForegroundServiceNotification fgsNotification = new ForegroundServiceNotification(quinoaContext);
        fgsNotification.showNotification();
    }

    /**
     * Only for testing use. Not to be used under production environment.
     * Triggers a download of available surveys and saves them
     */
    public static void triggerSurveyDownload(Activity activity, final SurveyDownloadCallback callback) throws Exception {
        final QuinoaContext quinoaContext = new QuinoaContext(activity.getApplicationContext());
        final UserDataManager userDataManager = new UserDataManager(quinoaContext);
        final SdkManager sdkManager = new SdkManager(quinoaContext);
        final InsertTestSurveySettings settings = sdkManager.getInsertTestSurveyConfig().getInsertTestSurveySettings();
        if (!settings.isEnabled()) {
            throw new Exception("triggerSurveyDownload: the feature has been disabled");
        }
        // Same gate as insertTestSurvey, but the daily count is checked through
        // canTriggerSurveyDownload.
        if (!sdkManager.canTriggerSurveyDownload(settings.getNumPerDay())) {
            throw new Exception(
                    "triggerSurveyDownload: you have exceeded the limit of "
                            + settings.getNumPerDay() + " requests per day."
            );
        }
        // Download and save run on a new thread. The method returns at once, and results arrive
        // only through the callback.
        Thread downloadThread = new Thread(() -> {
            SurveyAvailabilityDownloader downloader = new SurveyAvailabilityDownloader(
                    quinoaContext,
                    userDataManager,
                    new SurveyApiHelper()
            );
            ArrayList<Sense360Survey> surveyList = downloader.download();
            SurveyNotificationManager notificationManager = new SurveyNotificationManager(quinoaContext, new SurveyValidator());
            // Existing surveys are marked old before anything is saved, and this happens even when
            // the download returns null or an empty list.
            notificationManager.markSurveysAsOld();
            // Only a non-null, non-empty result is saved.
            if (surveyList != null && surveyList.size() != 0) {
                notificationManager.saveSurveys(surveyList);
            }
            // The callback is optional and runs on the download thread, not the main thread. It
            // gets the raw result, which may be null, so UI work must be posted back to the main
            // thread.
            if (callback != null) {
                callback.onSuccess(surveyList);
            }
        });
        downloadThread.start();
    }

    public interface SurveyDownloadCallback {
        void onSuccess(List<Sense360Survey> surveys);
    }

    /**
     * Only for testing use. Not to be used under production environment.
     * Triggers a download of surveys geofences that are for the given location
     */
    public static void triggerSurveyGeofencesDownload(
            Activity activity, double latitude, double longitude,
            final SurveyGeofencesDownloadCallback callback) throws Exception {
        final QuinoaContext quinoaContext = new QuinoaContext(activity.getApplicationContext());
        final UserDataManager userDataManager = new UserDataManager(quinoaContext);
        final SdkManager sdkManager = new SdkManager(quinoaContext);
        final InsertTestSurveySettings settings = sdkManager.getInsertTestSurveyConfig().getInsertTestSurveySettings();
        if (!settings.isEnabled()) {
            throw new Exception("triggerSurveyGeofencesDownload: the feature has been disabled");
        }
        // Daily count for geofence downloads is checked through its own SdkManager method.
        if (!sdkManager.canTriggerSurveyGeofenceDownload(settings.getNumPerDay())) {
            throw new Exception(
                    "triggerSurveyGeofencesDownload: you have exceeded the limit of "
                            + settings.getNumPerDay() + " requests per day."
            );
        }
        // Builds the geofence download chain on the new thread: a store and manager sharing one
        // TimeHelper, a downloader, and a scheduler, all handed to SurveyGeofenceDownloadTask.
        Thread downloadThread = new Thread(() -> {
            TimeHelper timeHelper = new TimeHelper();
            ScheduledServiceManager scheduledServiceManager = new ScheduledServiceManager(quinoaContext, timeHelper);
            SurveyGeofenceStore surveyGeofenceStore = new SurveyGeofenceStore(quinoaContext, timeHelper);
            SurveyGeofenceManager surveyGeofenceManager = new SurveyGeofenceManager(surveyGeofenceStore);

            SurveyGeofenceDownloader surveyGeofenceDownloader = new SurveyGeofenceDownloader(
                    quinoaContext,
                    userDataManager,
                    new SurveyApiHelper());
            PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext);
            SurveyGeofenceDownloadTask surveyGeofenceDownloadTask = new SurveyGeofenceDownloadTask(
                    quinoaContext,
                    scheduledServiceManager,
                    surveyGeofenceManager,
                    surveyGeofenceDownloader,
                    periodicServiceScheduler,
                    sdkManager);
            // Downloads by the coordinates passed in, with the third argument fixed to true; the
            // returned data goes unchanged to the callback.
            SurveyGeofenceData geofenceData = surveyGeofenceDownloadTask.executeDownloadByLocation(
                    latitude, longitude, true
            );
            // Optional, and invoked on the download thread.
            if (callback != null) {
                callback.onSuccess(geofenceData);
            }
        });
        downloadThread.start();
    }

    public interface SurveyGeofencesDownloadCallback {
        void onSuccess(SurveyGeofenceData surveyGeofenceData);
    }

    /**
     * Only for testing use. Not to be used under production environment.
     * Starts the survey notification testing.
     * We also disable the International Shutoff
     */
    public static void triggerSurveyNotification(Activity activity) {
        QuinoaContext quinoaContext = new QuinoaContext(activity.getApplicationContext());
        // The shutoff flag is written first, so it is already disabled when the constraint checks
        // below run, whatever their outcome.
        new TestManager(quinoaContext).disableInternationalShutoff();
        // The channel is created before the test starts, so it exists before
        // SurveyNotificationTesting may post on it.
        createTestingNotificationChannel(quinoaContext);
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext);
        try {
            // Constraints are checked inside start(), so any exception thrown while building or
            // starting the test, including from a constraint check, ends in the error dialog.
            SurveyNotificationTesting surveyNotificationTesting = new SurveyNotificationTesting(
                    quinoaContext,
                    periodicServiceScheduler,
                    getSurveyVerificationTestingConstraints(quinoaContext)
            );
            surveyNotificationTesting.start();

        } catch (Exception exception) {
            showDialog(activity, exception.getMessage());
        }
    }

    /**
     * Verify data collection.
     *
     */
    public static void verifyDataCollection(Activity activity, boolean localeTimeCollectionFlag) {
        Context appContext = activity.getApplicationContext();
        QuinoaContext quinoaContext = new QuinoaContext(appContext);

        TestManager testManager = new TestManager(quinoaContext);
        // Shutoff is disabled before the SDK start below; both catch branches turn it back on
        // because verification could not begin.
        testManager.disableInternationalShutoff();
        LibraryChecker libraryChecker = new LibraryChecker();
        // The start result is not acted on here. It becomes the ValidSdkStartResultCode
        // constraint, so a bad code is reported through the verification checks.
        int resultCode = Sense360.start(appContext, localeTimeCollectionFlag);

        createTestingNotificationChannel(quinoaContext);

        try {
            // Tracing is switched on for the run, and none of the branches below switch it off.
            Tracer.setEnabled(true);
            DeviceServices deviceServices = new DeviceServices(quinoaContext);
            // The four nulls go to the builder as is. Compared with the defaults, these
            // constraints add start-result, location services and Wi-Fi checks and leave out the
            // user id check.
            DataCollectionVerification dataCollectionVerification = DataCollectionVerificationBuilder.build(
                    quinoaContext, null, null, null, null, testManager,
                    new HasProperLibraries(libraryChecker),
                    new ValidSdkStartResultCode(resultCode),
                    new MultiProcessProviderRegistered(quinoaContext.getContext()),
                    new SdkStarted(new SdkManager(quinoaContext)),
                    new LocationServicesEnabled(deviceServices),
                    new ConnectedToWifiAp(deviceServices),
                    new ConnectedToInternet(quinoaContext, deviceServices));
            dataCollectionVerification.start();
        } catch (GooglePlayServicesNotAvailableException exception) {
            Sense360Testing.showGooglePlayServicesErrorDialog(activity);
            //enable international shutoff since we could not start dc verification
            testManager.enableInternationalShutoff();
        }catch (IllegalStateException e) {
            // Only this exception type and the Play services one are caught; any other passes to
            // the caller.
            showDialog(activity, e.getMessage());
            testManager.enableInternationalShutoff();
        }
    }

    /**
     * Runs FCMVerification behind library, Firebase library, Wi-Fi and internet checks, with the
     * scheduler built from two null arguments. Unlike verifyDataCollection, this neither starts
     * the SDK nor touches international shutoff.
     */
    public static void verifyFCM(@NonNull Activity activity, boolean notificationFlag) {
        Context appContext = activity.getApplicationContext();
        QuinoaContext quinoaContext = new QuinoaContext(appContext);
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext, null, null);
        try {
            Tracer.setEnabled(true);
            DeviceServices deviceServices = new DeviceServices(quinoaContext);
            LibraryChecker libraryChecker = new LibraryChecker();
            TestingConstraint[] testingConstraints = new TestingConstraint[] {
                    new HasProperLibraries(libraryChecker),
                    new HasProperFirebaseLibraries(),
                    new ConnectedToWifiAp(deviceServices),
                    new ConnectedToInternet(quinoaContext, deviceServices)
            };
            FCMVerification fcmVerification = new FCMVerification(periodicServiceScheduler, testingConstraints);
            fcmVerification.start();
        } catch (GooglePlayServicesNotAvailableException exception) {
            // Missing Play services gets its own resolution dialog; any other exception is shown
            // as a plain error dialog.
            Sense360Testing.showGooglePlayServicesErrorDialog(activity);
        } catch (Exception e) {
            showDialog(activity, e.getMessage());
        }
    }

    /**
     * Runs personalized places verification behind the default constraints. No exception is caught
     * here, so a failure from start() reaches the caller.
     */
    public static void verifyPersonalizedPlacesIdentification(
        Context context,
        double deltaLatitude,
        double deltaLongitude,
        double personalCutoffMeters,
        double processingCutoffMeters
    ) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        // Channel created first so the verification has a channel to post on.
        createTestingNotificationChannel(quinoaContext);
        PersonalizedPlacesIdentificationVerification personalizedPlacesIdentificationVerification =
                new PersonalizedPlacesIdentificationVerification(
                        quinoaContext,
                        deltaLatitude,
                        deltaLongitude,
                        personalCutoffMeters,
                        processingCutoffMeters,
                        getTestingConstraints(quinoaContext)
                );
        personalizedPlacesIdentificationVerification.start();
    }
}
