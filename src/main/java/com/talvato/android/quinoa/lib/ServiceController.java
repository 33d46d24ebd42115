/*
 * Decides whether the SDK may run, and schedules or cancels the background work that starts it.
 * canStartService runs an ordered chain of checks on the device, user, permissions and remote
 * state, and returns a numeric status where 0 means every check passed.
 * serviceIsAvailableForRunning combines that status with the started flag from the SDK manager.
 * enableSdk hands a one-time or periodic work request to the injected scheduler, and disableSdk
 * cancels by tag using the same "SdkStartWorker" string, so that string must stay identical in all
 * three places. Every collaborator comes in through the constructor and is held for the
 * controller's lifetime.
 */
package com.talvato.android.quinoa.lib;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;

import com.talvato.android.quinoa.lib.helpers.JavaHelper;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.SenseWorkRequest;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.testing.TestManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;

import java.util.Date;

import androidx.annotation.VisibleForTesting;
import androidx.work.NetworkType;
import unnamed.WorkConstraints;

/**
 * Handles functionality related to starting and stopping the SDK
 */
public class ServiceController {
    /**
     * Interval of the repeating start work: six hours expressed in seconds, passed straight into
     * the periodic request.
     */
    static final long RESTART_INTERVAL_SECS = TimeConstants.HOUR.asSeconds(6);
    public static final String DISABLE_INTERNATIONAL_SHUTOFF = "disable_international_shutoff";

    static final int ANDROID_P_VERSION = 28;
    private static final Tracer TRACER = new Tracer(ServiceController.class.getSimpleName());
    private QuinoaContext quinoaContext;
    private UserDataManager userDataManager;
    private DeviceServices deviceServices;
    private PermissionChecker permissionChecker;
    private SdkManager sdkManager;
    private TimeHelper timeHelper;
    private TestManager testManager;
    private SenseWorkScheduler senseWorkScheduler;

    public ServiceController(QuinoaContext quinoaContext,
                             UserDataManager userDataManager,
                             DeviceServices deviceServices,
                             PermissionChecker permissionChecker,
                             SdkManager sdkManager,
                             TimeHelper timeHelper,
                             TestManager testManager,
                             SenseWorkScheduler senseWorkScheduler) {
        this.quinoaContext = quinoaContext;
        this.userDataManager = userDataManager;
        this.deviceServices = deviceServices;
        this.permissionChecker = permissionChecker;
        this.sdkManager = sdkManager;
        this.timeHelper = timeHelper;
        this.testManager = testManager;
        this.senseWorkScheduler = senseWorkScheduler;
    }

    /**
     * Schedule worker to run immediately without any constraints.
     *
     * @param sdkStartFrom value of {@link Sense360Internal.SDKStartFrom}
     */
    private void scheduleSdkStartNow(@NonNull Sense360Internal.SDKStartFrom sdkStartFrom) {
        // The start source reaches the worker as its toString form under the key "sdk_start_from",
        // so the worker must read that same key.
        Data data = new Data.Builder().
                putString("sdk_start_from", sdkStartFrom.toString()).
                build();
        // An interval of 0 with WorkConstraints.NONE lets the one-time request run as soon as the
        // scheduler allows. Its name matches the string disableSdk cancels by tag.
        SenseWorkRequest senseWorkRequest = new SenseWorkRequest("SdkStartWorker",
                0,
                SdkStartWorker.class,
                WorkConstraints.NONE, data,
                false);
        this.senseWorkScheduler.scheduleOneTimeWork(senseWorkRequest);
    }

    /**
     * @return Integer representing whether starting the background service is allowed or not.
     */
    public int canStartService() {
        // Checks run in a fixed order, and the first failure returns its code. A device with no
        // user id and no location permission therefore yields 8, not 6. Reordering the checks
        // changes which code callers see, including serviceIsAvailableForRunning, which treats 6
        // specially.
        if (!isRunningOnProperAndroidVersion()) {
            TRACER.traceProductionDebugLog("Can't start service. Android version too low.");
            return 2;
        }

        // TextUtils.isEmpty treats both a null and an empty user id as missing.
        if (TextUtils.isEmpty(userDataManager.getUserId())) {
            TRACER.traceProductionDebugLog("Can't start service. No user id.");
            return 8;
        }

        if (!deviceServices.isGooglePlayServicesAvailable()) {
            TRACER.traceProductionDebugLog("Can't start service. Google Play Services version too low.");
            return 5;
        }

        // This is the only failing check that writes no log line before returning.
        if (!DeviceServices.isLocationPermissionGranted(sdkManager, permissionChecker, quinoaContext)) {
            return 6;
        }

        if (!hasSaneDateToString()) {
            TRACER.traceProductionDebugLog("Can't start service. Device generates invalid dates.");
            return 9;
        }

        if (!sdkManager.isSdkActive()) {
            TRACER.traceProductionDebugLog("Can't start service. SDK has been deactivated remotely.");
            return 4;
        }

        if (sdkManager.isOptedOut()) {
            TRACER.traceProductionDebugLog("Can't start service. User has been opted out via Sense360.userOptOut().");
            return 3;
        }

        if (sdkManager.isOptedOutOfData()) {
            TRACER.traceProductionDebugLog("User has permanently opted out of data collection.");
            return 11;
        }

        // Returns 12 only when both hold: the shutoff period since the SDK stopped in a bad area
        // has not passed, and the test override is off. Turning the override on skips this check
        // entirely.
        if (!sdkManager.haveShutoffDaysPassedSinceStoppingSdkDueToBadArea(timeHelper) && !testManager.isInternationalShutoffDisabled()) {
            TRACER.traceProductionDebugLog("Can't start service. Within the past week this device has been outside the USA");
            return 12;
        }

        ForegroundServiceConfig foregroundServiceConfig = sdkManager.getForegroundServiceConfig();
        // Custom activity names are validated only when a foreground config exists, and each only
        // when it is set. A null name passes, and the more-info activity is checked before the
        // launch activity.
        if (foregroundServiceConfig != null) {
            JavaHelper javaHelper = new JavaHelper();

            String customMoreInfoActivityName = foregroundServiceConfig.getCustomMoreInfoActivityName();
            if (customMoreInfoActivityName != null && !javaHelper.isClassValid(customMoreInfoActivityName)) {
                TRACER.traceProductionDebugLog("Invalid custom More Info Activity in AndroidManifest.xml");
                return 13;
            }

            String customLaunchActivityName = foregroundServiceConfig.getCustomLaunchActivityName();
            if (customLaunchActivityName != null && !javaHelper.isClassValid(customLaunchActivityName)) {
                TRACER.traceProductionDebugLog("Invalid custom launch Activity in AndroidManifest.xml");
                return 14;
            }
        }

        if (deviceServices.isAndroidTV()) {
            TRACER.traceProductionDebugLog("Invalid device: Android TV");
            return 15;
        }

        // Reached only when every check above has passed.
        return 0;
    }

    /**
     * Stop the SdkStartWorker, this prevents the worker from re-scheduling.
     */
    public void disableSdk() {
        TRACER.trace("Stopping Acme SDK.");
        // Cancels by the same string used as the name of both the one-time and the periodic start
        // requests.
        senseWorkScheduler.cancelWorkByTag("SdkStartWorker");
    }

    /**
     * Starts the SdkStartWorker.
     *
     * @param userId       String representing the user id
     * @param sdkStartFrom value of {@link Sense360Internal.SDKStartFrom}
     */
    public void enableSdk(@NonNull String userId, @NonNull Sense360Internal.SDKStartFrom sdkStartFrom) {
        TRACER.traceProductionDebugLog("Starting Acme SDK 542 for user " + userId);

        // A start from an FCM topic gets immediate one-time work. Every other source gets the
        // periodic schedule, which first runs within the six-hour interval.
        if (sdkStartFrom == Sense360Internal.SDKStartFrom.FROM_FCM_TOPIC) {
            scheduleSdkStartNow(sdkStartFrom);
        } else {
            schedulePeriodicSdkStart();
        }
    }

    /**
     * @return true if this device produces a valid string when converting the current date
     * to a string. Returns false if an Error is encountered.
     */
    @VisibleForTesting
    public boolean hasSaneDateToString() {
        // Only Error subclasses are caught. An Exception thrown while formatting propagates to the
        // caller of canStartService instead of producing a false result.
        try {
            Date currentTime = new Date();
            // The returned string is discarded; the call exists only to see whether formatting the
            // current date throws.
            currentTime.toString();
            return true;
        } catch (Error error) {
            return false;
        }
    }

    public void schedulePeriodicSdkStart() {
        // A network type of NOT_REQUIRED and no device condition leave the periodic work bound
        // only by its interval.
        WorkConstraints sdkJobConstraints = new WorkConstraints.WorkConstraintsBuilder().
                setRequiredNetworkType(NetworkType.NOT_REQUIRED).
                setRequiresDeviceCondition(false).
                build();
        SenseWorkRequest senseWorkRequest = new SenseWorkRequest("SdkStartWorker",
                RESTART_INTERVAL_SECS,
                SdkStartWorker.class,
                sdkJobConstraints, Data.EMPTY, false);
        this.senseWorkScheduler.schedulePeriodicWork(senseWorkRequest);
    }

    @VisibleForTesting(otherwise = 0)
    public boolean serviceIsAvailableForRunning() {
        // Runs the full check chain, including its log lines, on every call.
        int startResultCode = canStartService();
        boolean isServiceStarted = sdkManager.isSdkStarted();

        TRACER.trace("startResultCode = " + startResultCode);
        TRACER.trace("isStarted = " + isServiceStarted);

        // Returns true when all checks pass and the SDK is already started, or when the status is
        // 6 whatever the started flag says. For example, status 0 with the SDK not started gives
        // false, status 6 with it not started gives true, and status 8 gives false.
        return (((startResultCode == 0) && isServiceStarted)
                || (startResultCode == 6));
    }

    private static boolean isRunningOnProperAndroidVersion() {
        return true;
    }
}
