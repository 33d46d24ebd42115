/*
 * Static facade through which a host app initializes the M2M SDK, asks for location permissions
 * and starts or stops the service. setApplicationUuid, reached through initApplication2, has to
 * run first: it stores the app context in State, which getContext and so most other methods need,
 * and it injects the dependencies used for analytics. The permission methods keep the activity,
 * message, callback and autoStart flag in static fields so that onRequestPermissionsResult can
 * carry on the flow and call startService once location is allowed. Config setters save to
 * M2MSvcConfig and, when a value actually changes, call M2MServiceUtil.initialize with a matching
 * init reason.
 */
package com.nortafen.m2m;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.nortafen.UserLanguage;
import com.nortafen.UserProperties;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.AnalyticsUserParameters;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.ClientReadyNetTask;
import com.nortafen.m2m.internal.preferences.PermissionsChange;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.StringUtil;
import com.nortafen.m2m.internal.util.UiUtil;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;
import unnamed.OmSdkHolder;
import androidx.annotation.RequiresApi;

/**
 * Public entry point of the M2M SDK: initialization, location permissions and service control.
 */

public final class M2MBeaconMonitor {

    public static String TAG = "inmarket." + M2MBeaconMonitor.class.getSimpleName();
    /**
     * Filled by injectDependencies, so it stays null until setApplicationUuid has run, which is
     * why setPublisherUserId checks it before use.
     */
    public static M2MBeaconMonitorDependencies dependencies;

    /**
     * Set only at the end of a successful first startService and cleared by stopService; while
     * true, startService skips all checks and only notifies listeners.
     */
    public static boolean started = false;
    /**
     * Set near the end of setApplicationUuid, after the context and dependencies are in place, and
     * never reset in this class.
     */
    public static boolean initialized = false;

    public static String deprecatedInitMessage = "The method M2MBeaconMonitor.init() has been deprecated.  " +
            "Please obtain an application uuid for this application in your inMarket dashboard and use " +
            "M2MBeaconMonitor.initApplication() instead.";
    public static String nullContextMessage = "The Context cannot be NULL.";
    public static String invalidUuidMessage = ": Application UUID is invalid.";

    private M2MBeaconMonitor() {
    }

    /**
     * The host must pass this same code into onRequestPermissionsResult, which ignores every other
     * code and returns false for it.
     */
    public static final int REQUEST_CODE_LOCATION = 107;
    /**
     * Set when a device on Q or later is first asked for fine location alone;
     * onRequestPermissionsResult clears it and follows up toward background location once fine is
     * granted.
     */
    public static boolean awaitingBackgroundPermission;
    /**
     * Last activity handed to a request method; onRequestPermissionsResult uses it for the
     * fine-location check and as the dialog's owner, so it must be set before a result arrives.
     */
    public static Activity activity;
    /**
     * Shown in a dialog before the background request when no pending callback is set; null or
     * empty skips the dialog.
     */
    public static String dialogMessage;
    /**
     * Run instead of the built-in background request once fine location is granted, letting the
     * host show its own prompt.
     */
    public static Runnable pendingCallback;
    /**
     * Read when permission is granted: onRequestPermissionsResult calls startService only while
     * this is true.
     */
    public static boolean autoStart = true;

    @TargetApi(Build.VERSION_CODES.Q)
    public static void requestBackgroundLocation(Activity ac) {
        requestBackgroundLocationThen(ac, null);
    }

    @TargetApi(Build.VERSION_CODES.Q)
    public static void requestBackgroundLocationThen(Activity ac, Runnable callback) {
        activity = ac;
        if (!ac.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    REQUEST_CODE_LOCATION);
        } else if (callback == null) {
            ac.startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
        } else {
            callback.run();
        }

    }

    /**
     * @param ac       The Host Activity
     * @param autoFlag The Automatically Start the Service when permissions have been granted
     */
    public static void requestFineLocationPermission(Activity ac, boolean autoFlag) {
        autoStart = autoFlag;
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_LOCATION);
        } else {
            startServiceDefault();
        }
    }


    public static void requestLocationPermission(Activity ac) {
        requestLocationPermissionWithFlag(ac, true);
    }


    /**
     * Same flow as requestFineLocationPermission, but also stores the activity that
     * onRequestPermissionsResult needs later.
     */
    public static void requestLocationPermissionWithFlag(Activity ac, boolean autoFlag) {
        autoStart = autoFlag;
        activity = ac;
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_LOCATION);
        } else {
            startServiceDefault();
        }
    }


    public static void startMonitoring(Activity ac) {
        startMonitoringWithFlag(ac, true);

    }

    public static void startMonitoringThen(Activity ac, Runnable callback) {
        startMonitoringFull(ac, true, null, callback);
    }

    public static void startMonitoringWithMessage(Activity ac, String msg) {
        startMonitoringFull(ac, true, msg, null);
    }


    /**
     * Passes an empty message, so after fine location is granted the background request follows
     * directly with no dialog.
     */
    public static void startMonitoringWithFlag(Activity ac, boolean auto) {
        startMonitoringWithFlagAndMessage(ac, auto, "");

    }

    public static void startMonitoringWithFlagThen(Activity ac, boolean auto, Runnable method) {
        startMonitoringFull(ac, auto, null, method);

    }

    public static void startMonitoringWithFlagAndMessage(Activity ac, boolean auto, String msg) {
        startMonitoringFull(ac, auto, msg, null);
    }

    /**
     * Stores all four arguments in static fields first, because the permission result that
     * continues this flow arrives later in onRequestPermissionsResult. Below Q only fine location
     * matters; from Q on, the service starts at once only when background location is already
     * granted.
     */
    public static void startMonitoringFull(Activity ac, boolean auto, String msg, Runnable callback) {
        autoStart = auto;
        activity = ac;
        dialogMessage = msg;
        pendingCallback = callback;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_LOCATION);
            } else {
                startServiceDefault();
            }
        } else {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startServiceDefault();
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    // From Q on, background access is asked for in a second step: fine location is
                    // requested alone, and this flag makes onRequestPermissionsResult run
                    // pendingCallback, show dialogMessage or request background location after
                    // fine is granted.
                    awaitingBackgroundPermission = true;
                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
                } else {
                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
                }
            }
        }
    }

    public static void setLogging(boolean b) {
        Log.setEnabled(b);
    }

    /**
     * Stored as the local-notifications setting in State.
     */
    public static void setTrackingEnabled(Boolean b) {
        State.getInstance().setLocalNotifications(b);
    }

    /**
     * Saves the given value as the notification channel id in the stored config.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void setUserMetadata(String chanId) {
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(getContext());
        config.setNotificationChannelId(chanId);
        config.save(getContext());
    }

    /**
     * Saves the given value as the notification drawable resource id in the stored config.
     */
    public static void setConfigInt(int id) {
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(getContext());
        config.setNotificationDrawableId(id);
        config.save(getContext());
    }

    /**
     * Only registers lifecycle callbacks when the id matches the stored one, so repeated calls
     * with the same id cause no re-initialization. On a change it clears user properties, passes
     * the id to analytics when dependencies exist, saves it and re-initializes with the
     * publisher-user-id reason.
     */
    public static void setPublisherUserId(String id) {
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(getContext());

        M2MServiceUtil.registerLifecycleCallbacks();
        // check the old userid
        String oldUserId = config.getPublisherUserId();
        if (!StringUtil.stringsEqual(oldUserId, id, false)) {
            UserProperties.INSTANCE.clearProperties();
            // Null until setApplicationUuid has run; in that case the analytics update is skipped
            // and the config is still saved.
            if (dependencies != null ) {
                final AnalyticsManager analyticsManager = dependencies.getAnalyticsManager();
                if (analyticsManager != null) {
                    final AnalyticsUserParameters params = analyticsManager.getUserParameters();
                    params.setPublisherUserId(id);
                    analyticsManager.setUserParameters(params);
                }
            }
            config.setPublisherUserId(id);
            config.save(getContext());
            // initialize only if it is changed.
            State.getInstance().setInitReason(M2mConstants.initReason.M2M_PUBLISHER_USER_ID);
            M2MServiceUtil.initialize(getContext());
        }
    }


    /**
     * This method has been deprecated.
     *
     * @param keywordsMap
     */

    @Deprecated
    public static void setCustomData(HashMap<String, String> keywordsMap) {
        State.getInstance().setKeywords(keywordsMap);
    }


    /**
     * Stores the token as the push token in State for the given context.
     */
    public static void setCustomData(Context context, String token) {
        State.getInstance().setPushToken(context, token);
    }


    /**
     * Beacon monitoring is set on every call, but the config is saved and the SDK re-initialized
     * only when the value differs from the stored one.
     */
    public static void setWaitForReady(boolean b) {
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(getContext());
        State.getInstance().setBeaconMonitoring(!b);  // always true if false
        if (b != config.isWaitForReady()) {
            config.setWaitForReady(b);
            config.save(getContext());
            State.getInstance().setInitReason(M2mConstants.initReason.M2M_WAIT_FOR_READY);
            M2MServiceUtil.initialize(getContext());
        }

    }

    public static void setTargetUrl(String targetUrl) {
        M2MServiceUtil.requestFlexibleMomentsWithInit(targetUrl);
    }

    /**
     * Registers the listener before any check, so it stays registered even when starting fails. On
     * the first start it checks location permission, notification channel config, context and
     * application UUID in that order, returning false at the first failure. It then clears the
     * stopped flag, starts services and re-initializes if the service had been stopped or the
     * language changed. Later calls skip all of this and only fire onStartM2MService.
     */
    public static boolean startService(M2MListenerInterface listener) {
        State.getInstance().getListenerManager().register(listener);
        if (!started) {
            if (!isLocationPermitted()) {
                Log.debugLog.error("inmarket.M2M", "startM2MService failed: location permission not granted");
                return false;
            }
            //allow start if valid config
            try {
                M2MServiceUtil.checkNotificationChannel(getContext());
            } catch (Exception ex) {
                Log.debugLog.error("inmarket.M2M", "startM2MService failed: invalid config - " + ex.getMessage());
                return false;
            }

            Context context = getContext();
            if (context == null) {
                Log.debugLog.error("inmarket.M2M", "startM2MService failed: context is null. Call initApplication() first");
                return false;
            }

            String appUuid = M2MSvcConfig.loadOrCreate(context).getApplicationUuid();
            if (appUuid == null || !isValidUuid(appUuid)) {
                Log.debugLog.error("inmarket.M2M", "startM2MService failed: invalid applicationUuid - " + appUuid);
                return false;
            }
            M2MSvcConfig config = M2MSvcConfig.loadOrCreate(context);
            Log.debugLog.info("inmarket.M2M", "Start Service with Application Uuid " + appUuid);
            boolean forceInit = false;
            // A stopped flag left by stopService forces a full initialize below even when the
            // language is unchanged.
            if (config.isStopped()) {
                Log.debugLog.info("inmarket.M2M", "Reset Stopped Flag. Publisher Init soon.");
                forceInit = true;
            }
            config.setStopped(false);
            config.setDidEverStart(true);
            config.save(getContext());

            M2MServiceUtil.startServices(context);

            UserLanguage.INSTANCE.loadLanguage();

            if (forceInit ||
                    UserLanguage.INSTANCE.hasLanguageChanged()) {
                State.getInstance().setInitReason(M2mConstants.initReason.M2M_START);
                M2MServiceUtil.initialize(context);
            }
            // started is set only here, so a failure anywhere above leaves it false and the next
            // call runs every check again.
            started = true;
            return true;
        }

        State.getInstance().getListenerManager().onStartM2MService();
        return true;
    }

    public static boolean startServiceDefault() {
        return startService(null);
    }

    /**
     * Saves the stopped flag and re-initializes only on the change from running to stopped;
     * started is cleared on every call so the next startService runs its checks again.
     */
    public static void stopService(Context context) {
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(context);
        if (!config.isStopped()) {
            config.setStopped(true);
            config.save(context);
            State.getInstance().setInitReason(M2mConstants.initReason.M2M_STOP);
            M2MServiceUtil.initialize(context);
        }
        started = false;

    }

    public static void addListener(M2MListenerInterface listener) {
        State.getInstance().getListenerManager().register(listener);
    }

    public static void removeListener(M2MListenerInterface listener) {
        State.getInstance().getListenerManager().unregister(listener);
    }

    public static UserProperties getUserProperties() {
        return UserProperties.INSTANCE;
    }

    /**
     * Before Q there is no separate background permission, so fine location stands in for it.
     */
    public static boolean hasBackgroundLocation(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }


    public static void setSessionKey(String sessionKey) {
        M2MServiceUtil.checkIn(sessionKey);
    }

    public static boolean isLocationPermitted() {
        return hasAllLocationPermissions(getContext());
    }

    /**
     * Both branches on Q and later test fine location, so the result is true exactly when fine
     * location is granted, whether or not background access is.
     */
    public static boolean hasAllLocationPermissions(Context context) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }


    public static void refreshService() {
        M2MServiceUtil.fetchCheckInOpps();
    }

    /**
     * Returns the stored config, creating one if none has been saved yet.
     */
    public static M2MConfig getConfig() {
        return M2MSvcConfig.loadOrCreate(getContext());

    }

    /**
     * State holds a context only after setApplicationUuid, so every method that reaches here
     * before then throws.
     */
    public static Context getContext() {
        Context context = State.getInstance().getAppContext();

        if (context == null) {
            throw new RuntimeException("M2MBeaconMonitor.setContext() must be called first.");
        }

        return context;
    }


    public static void clearState() {
        State.getInstance().isLocalNotifications();
    }


    public static HashMap<String, String> getStateMap() {
        return State.getInstance().getKeywordsMap();
    }


    /**
     * Removes the dot from 4.15 to get 415, divides by 100.0 back to 4.15, prints it as a float
     * and appends the build number, giving v4.15.413.
     */
    public static String getSdkVersion() {
        String VERSION1 = "4.15";
        String VERSION3 = "413";
        return "v" + (float) (Integer.valueOf(VERSION1.replaceAll("\\.", "")) / 100.0) + "." + VERSION3;
    }

    public static boolean validateData(Map<String, String> data) {
        return M2MServiceUtil.handlePushData(data);
    }


    /**
     * setApplicationUuid throws on a null context or a bad UUID before the permission check runs;
     * that check is given a callback that does nothing.
     */
    public static void initApplication2(final Context context, String appUuid) {
        setApplicationUuid(context, appUuid);
        // always register the broadcaster
        PermissionsChange.Companion.checkAndUpdatePermissionState(context, () -> null);
    }


    /**
     * Registers the listener before initializing, so it is already in place when initialization
     * starts.
     */
    public static void initApplicationWithListener(Context context, String appuuid,
                                                   @Nullable M2MListenerInterface listener) {
        State.getInstance().getListenerManager().register(listener);
        initApplication2(context, appuuid);
    }


    /**
     * Checks both arguments first and throws RuntimeException before any state changes.
     * Dependencies must be injected before the analytics calls below, and the context must be in
     * State before isLocationPermitted, which reads it through getContext.
     */
    public static void setApplicationUuid(Context context, String applicationUuid) {
        if (context == null) {
            throw new RuntimeException(nullContextMessage);
        }

        if (!isValidUuid(applicationUuid)) {
            throw new RuntimeException(applicationUuid + invalidUuidMessage);
        }

        injectDependencies(context);

        //Initialize Module Specific Resources Here
        M2MWebViewActivity.slideUpAnim = R.anim.slide_up;
        M2MWebViewActivity.slideDownAnim = R.anim.slide_down;
        UiUtil.soundResId = R.raw.two;

        Log.debugLog.info("inmarket.M2M", "Setting ApplicationUuid " + applicationUuid);
        State.getInstance().setAppContext(context);
        State.getInstance().setWebViewUserAgent(WebSettings.getDefaultUserAgent(context));

        // The UUID is saved before analytics starts, so startService later finds it in the config.
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(context);
        config.setApplicationUuid(applicationUuid);
        config.save(context);

        // load the Analytic providers first
        dependencies.getAnalyticsManager().setProviders(config.getAnalyticsProviders());
        dependencies.getAnalyticsManager().setUserParameters(new AnalyticsUserParameters(
                applicationUuid, "415", 413, State.getInstance().getDeviceUuid()));
        String abTestsConfigJsonString = config.getAbTestsConfigJsonString();

        dependencies.getAbTestsConfigManager().loadConfig(abTestsConfigJsonString);
        dependencies.getAnalyticsManager().start();
        if (M2MBeaconMonitor.isLocationPermitted()) {
            dependencies.getAnalyticsManager().logEvent("on_app_init_with_loc_permission" );
        }

        M2MServiceUtil.registerLifecycleCallbacks();

        initialized = true;

        M2MServiceUtil.getMiscPreferences(context).getString
                ("m2m-api-host", null);
        M2MServiceUtil.initialiseInBackground(context, false);

        // Open Measurement SDK
        try {
            OmSdkHolder.activate(context.getApplicationContext());
            if (!OmSdkHolder.isActive()) {
                Log.debugLog.info("inmarket.M2M", "Problems starting The OMSDK ");
            }
        } catch (IllegalArgumentException iex) {
            iex.printStackTrace();
        }

    }

    /**
     * Creates a new container on each call and has the app component fill it, replacing any
     * earlier one.
     */
    public static void injectDependencies(Context context) {
        dependencies = new M2MBeaconMonitorDependencies();
        ComponentManager.instance
                .getOrCreateComponent(context)
                .inject(dependencies);
    }


    /**
     * Accepts only the 8-4-4-4-12 hexadecimal form in either letter case, with nothing before or
     * after it; five hex groups of those lengths joined by hyphens pass, while the same text with
     * a trailing space or braces fails. Null and blank input give false.
     */
    public static boolean isValidUuid(String str) {
        boolean result;
        if (str != null && str.trim().length() > 0 &&
                Pattern.matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}" +
                        "-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}", str)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }


    /**
     * JSONObject.length counts keys, so any stored action object with at least one key counts as
     * pending.
     */
    public static boolean hasPendingAction() {
        return (State.getInstance().getDecisionData().getActionJson().length() > 0);
    }

    /**
     * Reads the m2m_entry extra, treating a missing extra as false.
     */
    public static boolean isM2MEntry(Intent intent) {
        return intent.getBooleanExtra("m2m_entry", false);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isStarted() {
        return started;
    }

    /**
     * Only the first entry of permissions and grantResults decides the outcome. A grant leads to
     * startService when autoStart is true; a refusal is reported to listeners as
     * ERROR_NO_LOCATION_PERMISSION. It relies on activity and the app context already being set.
     */
    public static boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean permitted = false;
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (permissions.length > 0 &&
                    permissions[0].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                // For a background request, fine location decides the outcome: with fine granted
                // the result is permitted even if background was refused, and without it the
                // result is refused even if background was granted.
                boolean fgp = (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!fgp) {
                        Log.debugLog.error("inmarket.M2M", "Has background Permission But NO Fine Location permission.M2M GeoFences will not work");
                    } else {
                        Log.debugLog.info("inmarket.M2M", "Has background and Fine Location permission");
                        permitted = true;
                    }

                } else {
                    if (!fgp) {
                        Log.debugLog.error("inmarket.M2M", "No location permission");
                    } else {
                        Log.debugLog.error("inmarket.M2M", "NO background permission and but has Fine Location permission. " +
                                "M2M GeoFences will not work in background");
                        permitted = true;
                    }
                }

            } else if (permissions.length > 0 &&
                    permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Runs only for the second-step flow that startMonitoringFull starts on Q and
                    // later.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
                            awaitingBackgroundPermission) {
                        // clear the flag
                        awaitingBackgroundPermission = false;
                        // either run the pending callback or show the dialog
                        if (pendingCallback != null) {
                            pendingCallback.run();
                        } else if (!TextUtils.isEmpty(dialogMessage)) {
                            new AlertDialog.Builder(activity)
                                    .setMessage(dialogMessage)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                        requestBackgroundLocation(activity);
                                    })
                                    .setNegativeButton(android.R.string.no, null).show();
                        } else {
                            requestBackgroundLocation(activity);
                        }
                    }
                    // even if user denies or ignores, we can continue with
                    // permission we have
                    permitted = true;
                }
            }
            // A disabled location setting is only logged and does not change permitted.
            if (!LocationUtil.isLocationEnabled2(getContext())) {
                Log.debugLog.error("inmarket.M2M", "LOCATION is Disabled");
            }

            if (permitted) {
                if (autoStart) {
                    M2MBeaconMonitor.startService(null);
                }
            } else {

                M2MError provErr = new M2MError(M2MClientErrorCodes.ERROR_NO_LOCATION_PERMISSION, "No Locations Permission");
                Log.debugLog.error("inmarket.M2M", "Error:" + provErr.toJson().toString());
                State.getInstance().getListenerManager().onError(provErr.toJson());

            }
        }
        return permitted;
    }

    /**
     * Does nothing unless an action JSON with at least one key is stored. It builds a handler from
     * that JSON, runs it with the app context, then sends a ClientReadyNetTask with the last
     * fetched location and the action's impression_id.
     */
    public static void launchInterstitial() {
        if (M2MBeaconMonitor.hasPendingAction()) {
            State.getInstance().setBeaconMonitoring(true);
            JSONObject json = State.getInstance().getDecisionData().getActionJson();
            if (json.length() > 0) {
                try {
                    DisplayInterstitialActionHandler handler =
                            (DisplayInterstitialActionHandler) ActionHandler.Type.factoryObject(json);
                    Log.verbose(TAG, "Attempting to launch interstitial page");
                    ActionHandlerContext context = new ActionHandlerContext();
                    context.setContext(M2MBeaconMonitor.getContext());
                    handler.withContext(context).run();

                    final ClientReadyNetTask netTask = new ClientReadyNetTask();
                    netTask.userLocation = LocationManager.getInstance(getContext()).getLastFetchedLocation();
                    try {
                        // A missing impression_id throws here, so the exception is logged and the
                        // network task is not sent, though the interstitial has already been run.
                        netTask.impressionId = handler.getJson().getString("impression_id");
                        ExecutorUtil.executeNetworkTask(netTask);
                    } catch (Exception ex) {
                        Log.errorThrowable(TAG, "Exception", ex);
                    }
                } catch (ActionHandlerFactoryException e) {
                    Log.warnThrowable(TAG, "ActionHandlerFactoryException", e);
                }
            }
        }
    }


}
