/*
 * Static entry points that drive the SDK's life cycle: initialisation, foreground and permission
 * changes, push tokens and payloads, check-ins, flexible moments, server logging and intent
 * signing. Init runs as an AsyncTask that stores a device identifier off the main thread, then
 * launches the publisher init network task from the main thread; initActive blocks a second init
 * until postInit2 or postInitFailure2 clears it. updateServiceState2 starts location, beacon and
 * push-restore work only with location permission and a stored instance ID and application UUID.
 * Most network work goes through ExecutorUtil, and results return as JSON through State's listener
 * manager.
 */
package com.nortafen.m2m.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nortafen.UserLanguage;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler;
import com.nortafen.m2m.internal.data.DecisionData;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.beaconservice.BeaconPeriodicTasksBroadcastReceiver;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.CheckInNetTask;
import com.nortafen.m2m.internal.network.DeviceInitNetTask;
import com.nortafen.m2m.internal.network.DeviceLogEntryNetTask;
import com.nortafen.m2m.internal.network.DeviceLogEventNetTask;
import com.nortafen.m2m.internal.network.FetchPreparedAd;
import com.nortafen.m2m.internal.network.FlexibleMomentsNetTask;
import com.nortafen.m2m.internal.network.GetCheckInLocationNetTask;
import com.nortafen.m2m.internal.network.LogEventNetTask;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.network.PublisherInitNetTask;
import com.nortafen.m2m.internal.preferences.PermissionsChange;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.IoUtil;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.M2MUtil;
import com.nortafen.m2m.internal.util.PackageUtil;
import com.nortafen.m2m.internal.util.UiUtil;
import com.nortafen.m2m.internal.webview.M2MWebView;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class M2MServiceUtil {
  /**
   * Private constructor: every member is static and nothing here creates an instance.
   */
  private M2MServiceUtil() {
  }

  /**
   * Starts an init with no success or error listener, so the caller gets no direct outcome; a null
   * context makes it a no-op inside doInit2.
   */
  public static void initialize(Context appContext) {
    doInit2(appContext, null, null);
  }

  public final static String logTag = "inmarket." + M2MServiceUtil.class.getSimpleName();

  /**
   * Filled lazily by getDependencies on first use and kept in this static field afterwards.
   */
  public static M2MServiceUtilDependencies dependencies;

  /**
   * Non-null once registerLifecycleCallbacks has registered it with the Application; that null
   * check is what keeps the registration to a single time.
   */
  public static ActivityLifecycleCallbacks lifecycleCallbacks = null;

  /**
   * Set by doInit2 (and by initialiseInternal before it starts one) and cleared only by postInit2
   * or postInitFailure2. While it is true,
   * initialiseInternal and initialiseIfExpired skip a new init unless the language has changed.
   */
  public static volatile boolean initActive = false;

  public static String cachedValue = null;

  /**
   * Log events whose send failed, waiting for sendPendingLogEvents; every access shown locks on
   * the list itself. The error listener in sendLogEvent2 clears it before adding, so it holds at
   * most one task.
   */
  public static final ArrayList<LogEventNetTask> pendingLogEvents = new ArrayList<>();

  public static final String hpmLogTag = logTag + "-HPM";

  /**
   * Last dialog built by showServerPicker; its list item click dismisses it through
   * getHostPickerDialog.
   */
  public static AlertDialog hostPickerDialog = null;

  /**
   * Separate the initialization trigger from the App Initialization.
   *
   * @param context Context
   * @param successListener Success Listener
   * @param errorListener Error Listener
   */
  public static void doInit2(final Context context, final OkNetworkTask.SuccessListener successListener,
    final OkNetworkTask.ErrorListener errorListener) {

    Log.verbose(logTag, "doInit() - entering");
    Log.verbose(logTag, "doInit() - entering");

    // A null context skips everything, including setting initActive, so neither listener is ever
    // called in that case.
    if (context == null) {
      return;
    } else {
      initActive = true;
    }

    // Identifier lookup runs in the background and the publisher init follows from onPostExecute;
    // the listeners reach only the publisher init network task.
    final AsyncTask<Void, Void, Void> initialisationTask = createInitTask(context, successListener,
      errorListener);

    initialisationTask.execute();
  }

  /**
   * This method should be called from the notification delivery.
   * To retrieve the prepared ad for the notification.
   * @param pushId - id returned in push before it was delivered to the device.
   */
  public static void fetchPreparedAd(String pushId) {
    // Both checks below only log and return, without telling the listener manager: the app context
    // must be set and the stored config must hold an instance ID.
    final Context context = State.getInstance().getAppContext();

    if (context == null) {
      Log.error(logTag, "fetchPreparedAd: Context is null, cannot fetch prepared ad for pushId: " + pushId);
      return;
    }
    
    final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);

    if (cachedConfig.getInstanceId() == null) {
      Log.error(logTag, "fetchPreparedAd: InstanceId is null, cannot fetch prepared ad for pushId: " + pushId);
      return;
    }

    // The request carries the stored instance ID, its signature and the push ID; errors are only
    // logged and no success listener is set here.
    FetchPreparedAd fetchPreparedAd = new FetchPreparedAd();
    fetchPreparedAd.instId = cachedConfig.getInstanceId();
    fetchPreparedAd.instSign = cachedConfig.getInstanceIdSignature();
    fetchPreparedAd.pushId = pushId;
    fetchPreparedAd.setErrorListener(e -> Log.debug(logTag, "error:" + e.getErrorMessage()));
    
    // Scheduled with zero delay rather than executed directly.
    ExecutorUtil.scheduleNetworkTask(fetchPreparedAd, 0, false);
  }

  /**
   * Separate the init and launch from the App Initialization.
   * @param runnable Run after the init succeeds or fails
   */
  public static void initAndRun(final Runnable runnable) {
    // The same runnable serves both outcomes, so it runs once whether publisher init succeeds or
    // fails, but not at all when the app context is null, since doInit2 then returns early.
    State.getInstance().setInitReason(M2mConstants.initReason.M2M_START);
    doInit2(State.getInstance().getAppContext(),
            () -> runnable.run(),
            error -> runnable.run());
  }

  public static String getAdvertisingId(Context context) {
    try {
      // Returns null without touching State when Play services report anything other than SUCCESS.
      int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

      if (code != ConnectionResult.SUCCESS) {
        return null;
      }

      // getAdvertisingIdInfo blocks and rejects calls from the main thread, which is why
      // createInitTask reaches this method from doInBackground.
      AdvertisingIdClient.Info googleAdInfo = AdvertisingIdClient
          .getAdvertisingIdInfo(context);

      if (googleAdInfo != null) {
        // Side effect: State's reinit flag is set from the limit-ad-tracking setting each time an
        // ID is read.
        State.getInstance().setReinit(googleAdInfo.isLimitAdTrackingEnabled());
        return googleAdInfo.getId();
      }
    } catch (IOException | GooglePlayServicesRepairableException
        | GooglePlayServicesNotAvailableException e) {
      // fall through
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A null result sends storeDeviceIdentifier to its ANDROID_ID fallback.
    return null;
  }

  public static void fetchCheckInOpps() {
    final Context context = State.getInstance().getAppContext();

    // Only one opportunities request at a time: a second call while one is active reports -221 and
    // returns before any location is requested.
    if (ExecutorUtil.isNetworkTaskActive(GetCheckInLocationNetTask.class)) {
      M2MError error = new M2MError(-221, "Already have an active CheckinOpps Request");
      Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
      return;
    }

    // Checks run in this order: active request, then context, then location setting; e.g. a null
    // context with no active task yields -98, and location turned off yields -11.
    if (context != null) {
      if (LocationUtil.isLocationEnabled2(context)) {
        M2MSvcConfig cfg = M2MSvcConfig.loadOrCreate(context.getApplicationContext());
        final GetCheckInLocationNetTask checkinOppsNetTask = new GetCheckInLocationNetTask();
        LocationManager localMan = LocationManager.getInstance(context);
        // A fresh fix is requested within the configured refresh timeout; the task is given its
        // listeners and run from the callback, not here.
        localMan.requestLocation(context.getApplicationContext(), cfg.getRefreshLocationTimeout(),
            location -> {
              // Guard so that if the callback fires more than once, only the first location sends
              // the request and later calls just log.
              if (checkinOppsNetTask.location == null) {
                checkinOppsNetTask.location = location;
                checkinOppsNetTask.setSuccessListener(new CheckInSuccessListener(checkinOppsNetTask));
                checkinOppsNetTask.setErrorListener(new CheckInErrorListener());
                ExecutorUtil.executeNetworkTask(checkinOppsNetTask);
              } else {
                Log.debugLog.debug("inmarket.M2M", "Just did a GetCheckInLocationNetTask with location");
              }
            });
      } else {
        M2MError error = new M2MError(-11, "Location is Disabled");
        Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
        State.getInstance().getListenerManager().onError(error.toJson());
      }
    } else {
      M2MError error = new M2MError(-98, "Make sure that the M2M SDK is initialized");
      Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
    }
  }

  /**
   * This is an internal method for requesting flexible moments at a place
   *
   */
  public static void fetchFlexibleMoments(String placementId, Location location) {
    // Location is null when requestFlexibleMoments found location not permitted; the task is sent
    // either way.
    final FlexibleMomentsNetTask task = new FlexibleMomentsNetTask();
    task.location = location;
    task.placementId = placementId;
    task.setSuccessListener(() -> {
      // A successful transport can still carry a negative server result code; that case is
      // reported as an error with the server's code and message, while zero or positive codes
      // trigger no callback here.
      if (task.status.resultCode < 0) {
        M2MError error = new M2MError(task.status.resultCode, task.status.resultMessage);
        Log.debugLog.debug("inmarket.M2M", "Flexible Error:"+ error.toJson().toString());
        State.getInstance().getListenerManager().onError(error.toJson());
      }
    });
    task.setErrorListener(e -> {
      JSONObject jErrorResponse = e.toJson();
      Log.debugLog.debug("inmarket.M2M", "onError For Flexible:"+ e.toJson().toString());
      State.getInstance().getListenerManager().onError(jErrorResponse);
    });
    ExecutorUtil.executeNetworkTask(task);
  }

  public static Runnable createPublisherInitTask(final Context context,
      final OkNetworkTask.SuccessListener successListener, final OkNetworkTask.ErrorListener errorListener) {
    // Returned as a Runnable so createInitTask can run it after the identifier step; the config is
    // loaded when it runs, not when it is built, so it sees changes made in between.
    return () -> {
      Log.verbose(logTag, "doInit() - got uuid, so executing publisher init");

      final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);

      final PublisherInitNetTask task = new PublisherInitNetTask(context);
      task.setSuccessListener(successListener);
      task.setErrorListener(errorListener);
      // Opt-in flags come from the cached config, e.g. a config opted out of push sends
      // localPushEnabled as false.
      task.localPushEnabled = cachedConfig.isOptedInForPush();
      task.geofencingEnabled = cachedConfig.isOptedInForGeofencing();
      ExecutorUtil.executeNetworkTask(task);
    };
  }

  public static SharedPreferences getMiscPreferences(final Context context) {
    // Private m2m_misc preferences on the application context; showServerPicker keeps the chosen
    // API host here under m2m-api-host.
    return context.getApplicationContext().getSharedPreferences("m2m_misc", Context.MODE_PRIVATE);
  }

  public static Runnable createUuidTask(final Context context) {
    // No network work here; storeDeviceIdentifier writes the chosen identifier into State and
    // catches its own exceptions.
    return () -> {
      Log.verbose(logTag, "doInit() - determining uuid");
      storeDeviceIdentifier(context);
    };
  }

  public static void refreshPushToken(boolean forceRefresh) {
    SharedPreferences sharedPrefs;
    Context ctx;

    // State's app context must already be set before this method is called.
    ctx = State.getInstance().getAppContext();
    sharedPrefs = ctx.getSharedPreferences("m2m_state", Context.MODE_PRIVATE);

    String pushToken = sharedPrefs.getString("push_token", null);
    // A token saved by an earlier successful registration skips the fetch unless forceRefresh is
    // true; postInit2 forces it when the config asks for a device token refresh.
    if ( null != pushToken && !forceRefresh ) {
        Log.debugLog.info("inmarket.M2M", "Push Token " + pushToken + " already exists forceRefresh "+forceRefresh);
        return;
    }

    try {
        // Token retrieval is asynchronous: the failure listener only logs, and the complete
        // listener, which also sees failed tasks, registers the token only when the task
        // succeeded.
        FirebaseMessaging.getInstance().getToken()
                .addOnFailureListener(e -> {
                  Log.debug(logTag, "failure getting token " + e.getMessage());
                })
                .addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.warnThrowable(logTag, "Fetching FCM registration token failed", task.getException());
                    return;
                }
                // Get new FCM registration token
                String token = task.getResult();
                Log.debugLog.info("inmarket.M2M", "push token Update: " + token);

                registerPushToken(State.getInstance().getAppContext(), token);
            }
        });
    }
    catch(Exception exception){
        // Catches exceptions thrown while starting the request; failures after that point arrive
        // through the listeners instead.
        Log.debugLog.info("inmarket.M2M", exception.getMessage());
    }
  }

  public static boolean handlePushData(Map<String, String> pushData) {
    Context context;
    String imgUrl;
    String body;
    String title;
    String inmPushId;

    // Returns true only for a payload carrying inm_push_id; any other map, and a null map, returns
    // false after logging.
    if ( null != pushData ) {
      imgUrl = pushData.get("imgURL");
      title = pushData.get("title");
      body = pushData.get("message");
      inmPushId = pushData.get("inm_push_id");

      if ( null != inmPushId ) {
        context = State.getInstance().getAppContext();

          String message = "Push Notification Received:" + ((title != null) ? title : "") + "body: " + (body != null ? body : "");
          Log.debugLog.info("inmarket.M2M", message);
          // logDeviceEntry sends this to the server only when the config enables debug logging and
          // lists the log type.
          logDeviceEntry(context, "log", message);

          // The push ID doubles as the impression ID of the PUSH_RECEIVED event.
          sendLogEvent2(LogEventNetTask.Companion.getPUSH_RECEIVED(), "server_push", inmPushId);

          // A notification is posted only while the app is in the background, with a missing title
          // or body shown as an empty string; in the foreground only logging and the prepared ad
          // fetch happen.
          if (State.getInstance().isInBackground(context)) { // for Background display message
            UiUtil.showNotification(context.getApplicationContext(), 323000003, (title != null) ? title : "", (body != null) ? body : "", false, "server_push", inmPushId);
          }
        // Fetched whether or not a notification was shown; fetchPreparedAd returns quietly when
        // the app context or instance ID is missing.
        fetchPreparedAd(inmPushId);
          return true;
      }
      Log.debugLog.info("inmarket.M2M", "INM_PUSH_ID is null");
    }
    Log.debugLog.info("inmarket.M2M", "Push Data is null");

    return false;
  }

  public static boolean warnUninitialized(final Context context, final Class clazzUsingService,
      final String clazzFunc) {
    // Builds SimpleName::function, e.g. class Foo and function start give Foo::start, used both in
    // the error log and as the device log entry body.
    StringBuilder sb = new StringBuilder();

    sb.append(clazzUsingService.getSimpleName());
    sb.append("::");
    sb.append(clazzFunc);

    Log.error(logTag, "In " + sb.toString()
        + ": The M2M Service is not initialized.  Make sure to call "
        + "M2MBeaconMonitor.initApplication in the Application.onCreate() method.");

    logDeviceEntry(context, "uninitialized", sb.toString());

    // Returns true on every path.
    return true;
  }

  public static String computeHmac(String macType, String data, String hmacSecret) {
    try {
      // Any failure, such as an unknown algorithm name or a null secret, is caught and yields the
      // empty string, which verifySignature treats as a failed check.
      Mac signingMac = Mac.getInstance(macType);
      SecretKeySpec signingKey = new SecretKeySpec(hmacSecret.getBytes(), macType);

      signingMac.init(signingKey);

      byte[] macBytes;

      // A null input is signed as the four characters null, so a missing value still gives a
      // repeatable MAC.
      if (data == null) {
        macBytes = signingMac.doFinal("null".getBytes());
      } else {
        macBytes = signingMac.doFinal(data.getBytes());
      }

      StringBuilder sb = new StringBuilder(macBytes.length * 2);
      String macHexStr;

      // Lowercase hex, two digits per byte: masking with 0xFF turns a byte of -1 into 255, giving
      // ff, and a byte of 10 gives a, padded to 0a; HmacSHA1 yields 20 bytes, so 40 characters.
      for (byte macByte : macBytes) {
        macHexStr = Integer.toHexString(macByte & 0xFF);

        if (macHexStr.length() == 1) {
          sb.append('0');
        }

        sb.append(macHexStr);
      }

      return sb.toString();
    } catch (Exception ex) {
      Log.infoThrowable(logTag, "Exception [" + ex.getMessage() + "]", ex);
    }

    return "";
  }

  public static M2MServiceUtilDependencies getDependencies(Context context) {
    // Created and injected on the first call only; later calls return the same object whatever
    // context they pass.
    if (null == dependencies) {
      dependencies = new M2MServiceUtilDependencies();
      ComponentManager.instance.getOrCreateComponent(context).inject(dependencies);
    }

    return dependencies;
  }

  /**
   * Runs the initialisation on the action executor.
   */
  public static void initialiseInBackground(final Context context, final boolean forceInitFlag) {
    // Exceptions from initialiseInternal are logged here rather than thrown, since the caller has
    // already returned.
    ExecutorUtil.executeAction(() -> {
      try {
        initialiseInternal(context, forceInitFlag);
      } catch (Exception ex) {
          Log.errorThrowable(logTag, ex.getMessage(), ex);
      }
    });
  }

  public static void initialiseIfExpired(Context context, boolean forceInitFlag) {
    boolean expiredInit = State.isInitIntervalExpired2(context);
    String logMsgPrefix = "_initialise(context,forceInitFlag:" + forceInitFlag + ") - ";
    // Init runs when forced or the interval has expired and no init is active, or whenever the
    // language changed; e.g. force true with an init already active still skips unless the
    // language differs.
    boolean doInitFlag = (forceInitFlag || expiredInit);
    Log.verbose(logTag,
        logMsgPrefix + "!isInitActive? " + Boolean.toString(!initActive) + ", expiredInit? " + expiredInit);
    UserLanguage currentLang = UserLanguage.INSTANCE;
    Log.verbose(logTag, "locale:" + currentLang.getLanguage());
    currentLang.loadLanguage();
    if ((doInitFlag && !initActive) || currentLang.hasLanguageChanged()) {
      Log.debug(logTag, logMsgPrefix + "WILL INIT");
      Log.debug(M2MServiceUtil.class.getCanonicalName(), "DO init, forceInitFlag " + forceInitFlag);
      // Tags this init with the ScanSense reason, while initialiseInternal tags its init as a
      // start.
      State.getInstance().setInitReason(M2mConstants.initReason.M2M_SCANSENSE);
      doInit2(context, null, null);
    } else {
      Log.verbose(logTag, logMsgPrefix + "WILL NOT INIT");
      // Skipping init still records the context in State for later calls.
      State.getInstance().setAppContext(context);

      final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);

      if (cachedConfig.getInstanceId() == null || cachedConfig.getApplicationUuid() == null) {
        Log.verbose(logTag,
            logMsgPrefix + "M2M never started, so returning");
        return;
      }
    }
  }

  public static void registerPushToken(Context context, String token) {
    Context appContext = context.getApplicationContext();
    M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(appContext);

    DeviceInitNetTask deviceInitNetTask = new DeviceInitNetTask();

    // Unable to obtain token; do nothing
    if ( null == cachedConfig.getInstanceId() || null == token) {
        return;
    }

    deviceInitNetTask.instId = cachedConfig.getInstanceId();
    deviceInitNetTask.instSign = cachedConfig.getInstanceIdSignature();
    // Both env and pushToken carry the same token, and bundleId comes from the context passed in;
    // no error listener is set, so a failed registration is silent here.
    deviceInitNetTask.env = token;
    deviceInitNetTask.pushToken = token;
    deviceInitNetTask.bundleId = context.getPackageName();

    // The success listener is attached before the task is handed to the executor.
    deviceInitNetTask.setSuccessListener(new OkNetworkTask.SuccessListener() {
        @Override
        public void onSuccess() {
            Log.debugLog.info("inmarket.M2M", "DeviceInitNetTask success");
            // commit writes synchronously; saving the token only on success is what lets
            // refreshPushToken skip a later unforced fetch.
            appContext.getSharedPreferences("m2m_state", Context.MODE_PRIVATE).edit().putString("push_token", token).commit();
            M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context.getApplicationContext());
            // Clears the refresh flag after a successful registration, so postInit2 stops forcing
            // new tokens; while registrations fail, the flag stays set.
            if (cachedConfig.isDoRefreshDeviceToken()) {
                cachedConfig.setDoRefreshDeviceToken(false);
                cachedConfig.save(context);
            }
        }
    });
    ExecutorUtil.executeNetworkTask(deviceInitNetTask);
  }

  /**
   * Requests flexible moments for a placement, with the last location if location is permitted.
   */
  public static void requestFlexibleMoments(String placementId) {
    final Context context = State.getInstance().getAppContext();

    // A second request while a FlexibleMomentsNetTask is active reports -444 and sends nothing.
    if (ExecutorUtil.isNetworkTaskActive(FlexibleMomentsNetTask.class)) {
      M2MError error = new M2MError(-444, "Already have an active Flexible Moments Request");
      Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
      return;
    }

    if (M2MBeaconMonitor.isLocationPermitted()) {
      LocationManager localMan = LocationManager.getInstance(context);
      // request in background
      localMan.getLastLocation(context, new LocationManager.LocationCallback() {
        @Override
        public void onLocation(Location loc) {
          fetchFlexibleMomentsAt(placementId, loc);
        }
      });
    } else {
      // Pass null with placementId, if location is not permitted
      fetchFlexibleMoments(placementId, null);
    }
  }

  /**
   * Checks in at a place, using a freshly requested location.
   *
   */
  public static void checkIn(String placeId) {
    final Context context = State.getInstance().getAppContext();
    // Without an app context the call is reported as -98 before any config is read.
    if (context == null) {
      M2MError error = new M2MError(-98, "Make sure that the M2M SDK is initialized");
      Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
      return;
    }
    M2MSvcConfig cfg = M2MSvcConfig.loadOrCreate(context.getApplicationContext());
    if (ExecutorUtil.isNetworkTaskActive(CheckInNetTask.class)) {
      M2MError error = new M2MError(-222, "Already have an active CheckIn Request");
      Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
      return;
    }

    // The task is created here but filled in the location callback, so placeId and listeners are
    // set only when a location arrives.
    final CheckInNetTask task = new CheckInNetTask();

    LocationManager localMan = LocationManager.getInstance(context);
    localMan.requestLocation(context.getApplicationContext(), cfg.getRefreshLocationTimeout(),
        location -> {
          task.placeId = placeId;
          // As in fetchCheckInOpps, only the first location delivered runs the task; placeId is
          // assigned on each callback, always to the same value.
          if (task.location == null) {
            task.location = location;
            task.setSuccessListener(() -> {
              // Negative server result codes in a successful response become listener errors;
              // other codes trigger no callback from here.
              if (task.status.resultCode < 0) {
                M2MError error = new M2MError(task.status.resultCode, task.status.resultMessage);
                Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
                State.getInstance().getListenerManager().onError(error.toJson());
              }
            });
            task.setErrorListener(e -> {
              JSONObject jErrorResponse = e.toJson();
              Log.debugLog.debug("inmarket.M2M", "onError For Checkin:"+ e.toJson().toString());
              State.getInstance().getListenerManager().onError(jErrorResponse);
            });
            ExecutorUtil.executeNetworkTask(task);
          }
        }); // end location callback lambda // end request location.
  }

  public static void maybeShowInterstitial2(Context context) {
    M2MWebView.State state = M2MWebView.getState();

    Log.verbose(logTag, "maybeShowInterstitial() - M2MWebView.state == " + state + ".");

    // A web view that is already showing or preloading makes this a no-op, so neither the
    // interstitial nor the deferred actions run on this call.
    if (state == M2MWebView.State.SHOWING || state == M2MWebView.State.PRELOADING) {
      Log.verbose(logTag, "maybeShowInterstitial() - M2MWebView.state == " + state
          + ", so not going to try anything redundant");

      return;
    }

    JSONObject interstitialObject = State.getInstance().getDecisionData()
        .getInterstitialHandler();

    Log.verbose(logTag,
        "maybeShowInterstitial() - interstitial object from decision data: " + interstitialObject);

    // Needs beacon monitoring on and a decision-data handler whose type is display_interstitial,
    // compared without case; every other case takes the deferred-actions path.
    if (State.getInstance().isBeaconMonitoring() && interstitialObject.opt("type") != null
        && interstitialObject.optString("type")
            .equalsIgnoreCase("display_interstitial")) {
      try {
        // The factory builds the handler from the stored JSON, and the cast relies on that type
        // string producing a DisplayInterstitialActionHandler.
        DisplayInterstitialActionHandler interHandler = (DisplayInterstitialActionHandler) ActionHandler.Type
            .factoryObject(interstitialObject);

        Log.verbose(logTag,
            "maybeShowInterstitial() - Attempting to launch interstitial page");

        ActionHandlerContext actionContext = new ActionHandlerContext();

        actionContext.setContext(context);

        ExecutorUtil.executeAction(interHandler.withContext(actionContext));
      } catch (ActionHandlerFactoryException e) {
        Log.warnThrowable(logTag, "maybeShowInterstitial() - " + "ActionHandlerFactoryException", e);
      }
    } else {
      Log.verbose(logTag,
          "maybeShowInterstitial() - No interstitial page, instead executing the deferred actions");

      // Deferred handlers are awaited on the action executor rather than the caller's thread, and
      // an interruption while waiting is only logged.
      ExecutorUtil.executeAction(() -> {
        try {
          ExecutorUtil.runDeferredActionHandlers(context);
        } catch (InterruptedException e) {
          Log.errorThrowable(logTag,
              "maybeShowInterstitial() - InterruptedException waiting for \"deferred\" "
                  + "ActionHandler objects to execute.", e);
        }
      });
    }
  }

  public static AsyncTask<Void, Void, Void> createInitTask(final Context context,
      final OkNetworkTask.SuccessListener successListener, final OkNetworkTask.ErrorListener errorListener) {
    // Both runnables are built up front; nothing runs until execute is called on the returned
    // task.
    final Runnable uuidTask = createUuidTask(context);
    final Runnable initTask = createPublisherInitTask(context, successListener, errorListener);

    return new AsyncTask<Void, Void, Void>() {
      @Override
      public Void doInBackground(Void... params) {
        // Runs on a background thread, so the blocking advertising ID lookup holds only that
        // thread.
        uuidTask.run();
        return null;
      }

      @Override
      public void onPostExecute(Void result) {
        // onPostExecute runs on the main thread after doInBackground returns, so the publisher
        // init always starts after the identifier step.
        initTask.run();
      }
    };
  }

  public static void notifyBeaconDetection(final JSONObject data) {
    // Posting to the main looper makes onDetection run on the main thread whichever thread
    // reported the beacon.
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        Log.debug("inmarket.M2M", "Notifying delegate of beacon!");
        State.getInstance().getListenerManager().onDetection(data);
      }
    });
  }

  /**
   * Permission change API call to check if permission has changed.
   */
  public static void onPermissionChangeUpdate(Context context) {
    // Service state is refreshed from the callback given to checkAndUpdatePermissionState, using
    // the application context.
    PermissionsChange.Companion.checkAndUpdatePermissionState(context, () -> {
      updateServiceState2(context.getApplicationContext());
      return null;
    });
  }

  /**
   * Permission change API call to check if permission has changed.
   */
  public static void onPermissionChangeForeground(final Context context) {
    // Same permission check as onPermissionChangeUpdate, but the callback runs the full foreground
    // path.
    PermissionsChange.Companion.checkAndUpdatePermissionState(context, () -> {
      onForeground2(context);
      return null;
    });
  }

  /**
   * Separate the init and launch from the App Initialization.
   */
  public static void onForeground2(final Context context) {
    // Analytics failures, including failed dependency setup, are logged and ignored so foreground
    // handling still runs.
    try {
      getDependencies(context).getAnalyticsManager().logEvent("on_app_foreground");
    } catch (Exception e) {
      Log.error(logTag, "onForeground() - can't init dependencies");
    }
    // The app context is stored before registerLifecycleCallbacks, which reads it from State to
    // find the Application.
    State.getInstance().setAppContext(context);
    registerLifecycleCallbacks();
    // without location permission there is nothing to do in the foreground
    if ( ! M2MBeaconMonitor.isLocationPermitted() ) {
      return;
    }

    // Order: pending interstitial or deferred actions first, then the notification with ID
    // 323000002 is cancelled, then initialiseInternal either inits or refreshes service state.
    maybeShowInterstitial2(context);

    UiUtil.cancelNotification(context, 323000002);
    Log.verbose(logTag, "entering onForeground()");
    Context appContext = context.getApplicationContext();

    // App in Foreground, Initialize the SDK
    initialiseInternal(context, false);
  }

  public static void postInit2(Context context) {
    Log.debugLog.info("inmarket.M2M", "M2MSDK "+ M2MBeaconMonitor.getSdkVersion() + " initialised with ApplicationUuid "
            + M2MSvcConfig.loadOrCreate(context).getApplicationUuid());
    Log.verbose(logTag, "postInit() - entering");
    // Clearing initActive before updateServiceState2 lets a later initialise call start a new
    // init.
    initActive = false;
    updateServiceState2(context.getApplicationContext());
    final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);
    // Exactly one of stopped or started is signalled, based on the freshly loaded config.
    if (cachedConfig.isStopped()) {
      State.getInstance().getListenerManager().onM2MServiceStopped();
    } else {
      State.getInstance().getListenerManager().onStartM2MService();
    }
    // A pending device token refresh forces a new token fetch, bypassing the token saved in
    // m2m_state.
    if (cachedConfig.isDoRefreshDeviceToken()) {
     refreshPushToken(true);
    }
  }

  public static void postInitFailure2(Context context) {
    Log.verbose(logTag, "postInitFailure() - entering");
    // Clears the flag like postInit2 but sends no listener callback and no token refresh; service
    // state still updates from whatever config is cached.
    initActive = false;
    updateServiceState2(context.getApplicationContext());
  }

  public static void restorePushNotification2() {
    try {
      DecisionData localDecisionData = State.getInstance().getDecisionData();
      JSONObject lastLocalPushHandler = localDecisionData.getLastLocalPushHandler();
      Object object = lastLocalPushHandler.opt("type");
      // A handler without a type key means there is no local push to restore.
      boolean gotLocalPushHandler = (object != null);

      Log.verbose(logTag,
          "restorePushNotification() - lastLocalPushHandler.type != null? " + gotLocalPushHandler);

      if (gotLocalPushHandler) {
        // Re-runs the last local push action with the app context and silent set, on the action
        // executor.
        LocalPushActionHandler localPushHandler = (LocalPushActionHandler) ActionHandler.Type
            .factoryObject(localDecisionData.getLastLocalPushHandler());
        localPushHandler.withContext(new ActionHandlerContext(State.getInstance().getAppContext()));
        localPushHandler.setSilent(true);
        ExecutorUtil.executeAction(localPushHandler);
      }

      boolean engagementReady = M2MBeaconMonitor.hasPendingAction();

      Log.verbose(logTag, "restorePushNotification() - engagementReady? " + engagementReady);

      boolean webviewStateUndefined = (M2MWebView.getState() == M2MWebView.State.UNDEFINED);

      Log.verbose(logTag,
          "restorePushNotification() - webviewStateUndefined? " + webviewStateUndefined);

      // Preloading is triggered when an engagement is pending or the web view state is UNDEFINED.
      if (engagementReady || webviewStateUndefined) {
        Runnable preloadTask;

        Log.verbose(logTag, "restorePushNotification() - " + "obtaining an M2MWebView instance "
            + "to trigger preloading");

        final Context context = State.getInstance().getAppContext();

        // Runs on the main thread; it returns quietly when no WebView is available on the device
        // or creating the instance throws.
        preloadTask = () -> {
          M2MWebView m2mWv;
          try {
            if (!PackageUtil.isWebViewAvailable(context)) {
              return;
            }
            m2mWv = M2MWebView.getOrCreateInstance(context);
          } catch (Exception ex) {
            return;
          }

          // The listener calls preload2 once loading finishes and then removes itself.
          m2mWv.getWebViewClient().addListener(new RestoreWebViewListener());
        };

        new Handler(Looper.getMainLooper()).post(preloadTask);
      }
    } catch (ActionHandlerFactoryException ex) {
      Log.warnThrowable(logTag, "ActionHandlerFactoryException", ex);
    }
  }

  public static void logExceptionToDevice(Context context, String type, Exception ex) {
    try {
      StringWriter sw = new StringWriter();
      // The full stack trace text becomes the log body, sent with flags 0; failures while sending
      // are logged, never thrown.
      ex.printStackTrace(new PrintWriter(sw));
      sendDeviceLogEntry2(context, type, sw.toString(), 0);
    } catch (Exception ex2) {
        Log.errorThrowable(logTag, "Unable to create device log entry", ex2);
    }
  }

  /**
   * Application API Method to Post Debug Log to M2M Server.
   */
  public static void logDeviceEntry(Context context, String type, String data) {
    sendDeviceLogEntry2(context, type, data, 0);
  }

  /**
   * Post Debug Log Error to M2M Server.
   */
  public static void sendDeviceLogEntry2(Context context, String type, String data, int flags) {
    Log.verbose(logTag, "sendDeviceLogEntry(context, type:\"" + type + "\", data:\"" + data
        + "\", flags:" + flags + ")");
    try {
      final Context appContext = context.getApplicationContext();
      // Also records the application context in State as a side effect.
      State.getInstance().setAppContext(appContext);
      final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(appContext);
      // Nothing is sent unless the server config enables debug logging and lists this type; e.g.
      // type log is dropped when the list lacks it.
      if (!cachedConfig.isEnableDebugLog()) {
        return;
      }
      if (!cachedConfig.getDeviceLogTypes().contains(type)) {
        Log.verbose(logTag, "sendDeviceLogEntry() - Not sending sendDeviceLogEntry for " + type);
        return;
      }

      final DeviceLogEntryNetTask task = new DeviceLogEntryNetTask();
      task.data = data;
      task.type = type;
      task.flags = flags;
      // The task runs on a new plain thread rather than through ExecutorUtil, and any Throwable
      // from it is only logged.
      Thread t = new Thread() {
        @Override
        public void run() {
          try {
            task.run();
          } catch (Throwable ex) {
            Log.errorThrowable(logTag, "sendDeviceLogEntry() - M2M Task Uncaught exception", ex);
          }
        }
      };
      t.start();
    } catch (Exception ex) {
      Log.errorThrowable(logTag, "sendDeviceLogEntry() - M2M Task Uncaught exception", ex);
    }
  }

  /**
   * Application API Method to Post M2M Debug log Events to M2M Server.
   */
  public static void sendDeviceLogEvent2(String event, String type, String impressionId) {
    // Event and type are required; impressionId may be null and is passed on as it is.
    if (event == null || type == null) {
      return;
    }

    Log.verbose(logTag, "sendDeviceLogEvent(context, event:" + event);
    try {
      final DeviceLogEventNetTask task = new DeviceLogEventNetTask();
      task.adType = type;
      task.eventName = event;
      task.impressionId = impressionId;
      Log.verbose(logTag,
          "sendDeviceLogEvent() - Sending M2M event: " + event + " type: " + type
              + " impressionId: " + impressionId);
      Thread t = new Thread() {
        @Override
        public void run() {
          try {
            task.run();
          } catch (Throwable ex) {
            Log.errorThrowable(logTag, "sendDeviceLogEvent() - M2M Task Uncaught exception", ex);
          }
        }
      };
      t.start();
    } catch (Exception ex) {
      Log.errorThrowable(logTag, "sendDeviceLogEvent() - M2M Task Uncaught exception", ex);
    }
  }

  /**
   * Post a Log Event to M2M Server.
   */
  public static void sendLogEvent2(final String event, final String type, final String impressionId) {
    // Only event is required; a null type or impressionId leaves the task's own value untouched.
    if (event == null) {
      return;
    }

    Log.verbose(logTag, "sendLogEvent(context, event:" + event);

    final LogEventNetTask task = new LogEventNetTask();
    task.setEventName(event);
    if (type != null) {
      task.typeValue = type;
    }
    if (impressionId != null) {
      task.impressionId = impressionId;
    }
    // Timestamp in whole seconds, e.g. 1234567 ms becomes 1234.
    Long timeStamp = System.currentTimeMillis() / 1000;
    task.setEventTimestamp(timeStamp);
    task.setErrorListener(new OkNetworkTask.ErrorListener() {
      @Override
      public void onError(M2MError errorRes) {
        // This errorListener will lead to event retry on the next sendPendingLogEvents() attempt.
        synchronized (pendingLogEvents) {
          // The list is cleared first, so after any failure it holds only this task.
          pendingLogEvents.clear();
          pendingLogEvents.add(task);
        }
        Log.debugLog.info("inmarket.M2M", event + " cached, will be sent later");
      }
    });
    task.setSuccessListener(new OkNetworkTask.SuccessListener() {
      @Override
      public void onSuccess() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Event \"");
        sb.append(event);
        sb.append("\" ");
        if (type != null) {
          sb.append(", type:");
          sb.append(type);
        }
        if (impressionId != null) {
          sb.append(", impressionId:");
          sb.append(impressionId);
        }
        sb.append(" sent successfully");
        Log.debugLog.info("inmarket.M2M", sb.toString());
      }
    });
    ExecutorUtil.executeNetworkTask(task);
  }

  public static void sendPendingLogEvents() {
    // Tasks are taken out of the list before they are sent again; a later failure adds one back.
    final List<LogEventNetTask> tasks;
    synchronized (pendingLogEvents) {
      tasks = new ArrayList<>(pendingLogEvents);
      pendingLogEvents.clear();
    }
    // Tasks are rerun outside the lock, and the same task objects are reused, keeping their
    // original listeners and timestamp.
    for (LogEventNetTask task : tasks) {
      ExecutorUtil.executeNetworkTask(task);
    }
  }

  static public void showServerPicker(final Context c) {
    final SharedPreferences npref = M2MServiceUtil.getMiscPreferences(c);

    // The dialog needs an Activity context; any other context skips the picker and only starts a
    // background init.
    if (c instanceof Activity) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(c);
      List<String> prefixs = new ArrayList<String>();

      prefixs = IoUtil.getStatusList(c);

      // An empty saved host list falls back to nine built-in hosts.
      if (prefixs.size() == 0) {

        String[] vals = new String[] { "qa.service.example", "dev.service.example",
            "api.service.example", "dev1.service.example", "dev2.service.example",
            "dev3.service.example", "dev4.service.example", "dev5.service.example",
            "dev6.service.example" };

        prefixs = new ArrayList<String>(Arrays.asList(vals));
      }

      final List<String> hostList = prefixs;

      TextView tv1 = new TextView(c);
      // Shows the stored host, or the default when none has been picked.
      tv1.setText("m2m-url:https://" + npref.getString("m2m-api-host", "api.service.example"));

      final EditText et = new EditText(c);

      final ListView listview = new ListView(c);

      LinearLayout layout = new LinearLayout(c);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.addView(tv1);
      layout.addView(listview);

      builder.setView(layout);

      final ArrayAdapter<String> adapter = new ArrayAdapter<String>(c,
          android.R.layout.simple_list_item_1, android.R.id.text1, hostList);

      listview.setAdapter(adapter);

      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int index, long arg3) {

          // Picking a host stores it with commit, closes the dialog, shows a toast and starts a
          // forced init.
          String selectedHost = hostList.get(index);

          SharedPreferences.Editor editor = npref.edit();
          editor.putString("m2m-api-host", selectedHost);
          editor.commit();

          M2MServiceUtil.getHostPickerDialog().dismiss();
          UiUtil.showToast(c, "m2mUrl:https://" + selectedHost);
          M2MServiceUtil.initialiseInBackground(c, true);
        }
      });
      listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
          // Indices 0 to 7 can't be removed; only entries from the ninth on, e.g. the ninth
          // built-in host or added ones, are removed, and the shortened list is saved.
          if (index > 7) {
            hostList.remove(index);
            adapter.notifyDataSetChanged();

            IoUtil.saveStatusList(c, new ArrayList<>(hostList));

            return true;
          }

          return false;
        }

      });
      et.addTextChangedListener(new TextWatcher() {
        public void afterTextChanged(Editable e) {
          hostList.add(e.toString());
          IoUtil.saveStatusList(c, new ArrayList<>(hostList));
          M2MServiceUtil.initialiseInBackground(c, false);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      });

      builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.dismiss();
        }
      });
      // show returns the dialog, which the list item click later dismisses.
      hostPickerDialog = builder.show();
    } else {
      M2MServiceUtil.initialiseInBackground(c, false);
      Log.debug(logTag, "Not an Activity Context ");
    }
  }

  // Init first when the init interval has expired, otherwise request right away
  public static void requestFlexibleMomentsWithInit(String placementId) {
    final Context context = State.getInstance().getAppContext();
    boolean expiredInit = State.isInitIntervalExpired2(context);

    if (expiredInit) {
      doInit2(context, new OkNetworkTask.SuccessListener() {
        @Override
        public void onSuccess() {
          // On success the request goes straight to requestFlexibleMoments, still subject to its
          // active-task check.
          requestFlexibleMomentsUnchecked(placementId);
        }
      }, new OkNetworkTask.ErrorListener() {
        @Override
        public void onError(M2MError e) {
          JSONObject jErrorResponse = e.toJson();
          Log.debugLog.debug("inmarket.M2M", "onError For Flexible Init:"+ e.toJson().toString());
          State.getInstance().getListenerManager().onError(jErrorResponse);
        }
      });
    } else {
      requestFlexibleMoments(placementId);
    }
  }

  public static void startServices(Context context) {
    // The application context is stored first, since registerLifecycleCallbacks reads it from
    // State.
    State.getInstance().setAppContext(context.getApplicationContext());

    // Pre-cache the device's default WebView's user agent string
    final String userAgentStr = WebSettings.getDefaultUserAgent(context);
    State.getInstance().setWebViewUserAgent(userAgentStr);

    registerLifecycleCallbacks();
    
    GoogleApiAvailability gpa = GoogleApiAvailability.getInstance();

    int googlePlayServicesAvailable = gpa.isGooglePlayServicesAvailable(context);

    // Missing Play services or BLE are reported as errors -2 and -3 but do not stop startup; the
    // permission step below still runs.
    if (googlePlayServicesAvailable != ConnectionResult.SUCCESS) {
      Log.warn(logTag,
          "inMarket Mobile-to-Mortar unable to start any geofencing services "
              + "because Google Play Services is not available.  Reason: \""
              + gpa.getErrorString(googlePlayServicesAvailable) + "\"");

      M2MError error = new M2MError(-2, "GOOGLE PLAY SERVICES UNAVAILABLE");
      Log.debugLog.info("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
    }
    M2MUtil m2mUtil = new M2MUtil(context);

    if (m2mUtil.isBleAvailable() != Boolean.TRUE) {
      Log.error(logTag, "inMarket Mobile-to-Mortar unable to start any"
          + " iBeacon monitoring services because BluetoothLE is unavailable");
      M2MError error = new M2MError(-3, "BLE is Unavailable");
      Log.debugLog.info("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
    }

    // In the foreground the full foreground path runs after the permission check; in the
    // background only service state is refreshed.
    if (State.getInstance().isAppInForeground(context)) {
      onPermissionChangeForeground(context);
    } else {
      onPermissionChangeUpdate(context);
    }
  }

  public static void updateServiceState2(Context context) {
    String logMsgPrefix = "updateServiceState() - ";
    Log.verbose(logTag, logMsgPrefix + "entered");

    State.getInstance().setAppContext(context);

    // Without location permission nothing starts, not even location updates.
    if (!M2MBeaconMonitor.isLocationPermitted()) {
      Log.verbose(logTag, logMsgPrefix + "no location perm, so returning");
      return;
    }

    // start location monitoring, if needed
    LocationManager localMan = LocationManager.getInstance(context);
    localMan.registrationHandler.registerForLocationUpdates();

    // if not init, return
    final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);
    if (cachedConfig.getInstanceId() == null || cachedConfig.getApplicationUuid() == null) {
      Log.verbose(logTag, logMsgPrefix + "M2M never started, so returning");
      return;
    }

    // Returns here, with location updates already registered, while the monitor reports it is not
    // initialized.
    if (!M2MBeaconMonitor.isInitialized()) {
      Log.debugLog.verbose("inmarket.M2M", "ScanSense Running");
      return;
    }

    registerLifecycleCallbacks();

    // Restore failures go to the device log and the local log, and service start continues
    // afterwards.
    try {
      restorePushNotification2();
    } catch (Exception e) {
      logExceptionToDevice(context, "log", e);
      Log.errorThrowable(logTag, "Exception occurred in restorePushNotification()", e);
    }

    Log.verbose(logTag, logMsgPrefix + "START LOCATION FIX SERVICE FROM UPDATE");
    Context appCtx = context.getApplicationContext();
    LocationManager.startService(appCtx);
    // beacon scanning runs on its periodic alarm while the server's config opts in
    if (cachedConfig.isBeaconOptin()) {
      // Schedules the beacon tasks with zero delay.
      BeaconPeriodicTasksBroadcastReceiver.schedule(appCtx, 0, false);
    }
  }

  /**
   * if the target sdk greater than 25, no push will be received unless the ChannelId
   * is set before requesting push.
   */
  public static void checkNotificationChannel(Context context){
    final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);
    // this is for verifying if the notification channel
    // was set when targeting android O and greater
    if (context.getApplicationInfo().targetSdkVersion >= 26 && cachedConfig.getNotificationChannelId() == null) {
        Log.debugLog.warn(logTag,
                "M2MBeaconMonitor.setNotificationChannelId() " +
                        "must be called when targeting Android O and greater, " +
                        "in order to receive notifications on Android O devices");
    }
  }

  public static boolean verifySignature(Context context, Intent intent) {
    final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);
    String uuidStr = intent.getStringExtra("m2m.sign.uuid");
    String hmacBaseStr = intent.getStringExtra("m2m.sign.hmac");
    String hmacAppStr = null;

    // Recomputes the MAC over the UUID extra with the same secret signIntent uses; a missing UUID
    // extra is signed as null.
    hmacAppStr = computeHmac("HmacSHA1", uuidStr, cachedConfig.getNotificationSecret());

    // Empty means computeHmac failed, e.g. no secret stored; a missing hmac extra also fails the
    // check.
    if (hmacAppStr.isEmpty() || hmacBaseStr == null) {
      return false;
    }
    // MessageDigest.isEqual takes time that doesn't depend on where the bytes differ; matching hex
    // strings mean the intent was signed with the same secret.
    return MessageDigest.isEqual(hmacAppStr.getBytes(), hmacBaseStr.getBytes());
  }

  public static void signIntent(Context context, Intent intent) {
    String hmacStr;
    String uuidStr;
    final M2MSvcConfig cachedConfig = M2MSvcConfig.loadOrCreate(context);

    // A fresh random UUID on each call, so every signed intent carries a different nonce and MAC.
    uuidStr = UUID.randomUUID().toString();
    // Sign the intent
    hmacStr = computeHmac("HmacSHA1", uuidStr, cachedConfig.getNotificationSecret());

    intent.putExtra("m2m.sign.uuid", uuidStr);
    intent.putExtra("m2m.sign.hmac", hmacStr);
  }

  public static void storeDeviceIdentifier(Context context) {
    try {
      // Identifier sources in order: the advertising ID; for the all-zero advertising ID, a cached
      // server UUID or else a new random session UUID; and when no advertising ID is available,
      // the platform's ANDROID_ID.
      String adId = getAdvertisingId(context);
      if (adId != null) {
        try {
          if (adId.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
            Log.verbose(logTag, "Zeros Ad ID: " + adId);
            String cachedUuid = State.getInstance().getServerUuid();
            if (null != cachedUuid) {
              State.getInstance().updateDeviceUuid("SERVER_ID", cachedUuid);
            } else {
              String uuid = UUID.randomUUID().toString();
              // A new random UUID each time this branch runs, since this method does not keep it.
              State.getInstance().updateDeviceUuid("SESSION_ID", uuid);
            }
          } else {
            State.getInstance().updateDeviceUuid("ANDROID_ADID", adId);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        // Tier 2> UUID
        try {
          String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
          State.getInstance().updateDeviceUuid("ANDROID_ID", android_id);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static ArrayList getPendingLogEvents() {
    // Returns the live list, not a copy; sendLogEvent2 and sendPendingLogEvents lock on this same
    // object.
    return pendingLogEvents;
  }

  public static AlertDialog getHostPickerDialog() {
    return hostPickerDialog;
  }

  public static void fetchFlexibleMomentsAt(String placementId, Location location) {
    fetchFlexibleMoments(placementId, location);
  }

  public static void requestFlexibleMomentsUnchecked(String placementId) {
    requestFlexibleMoments(placementId);
  }

  public static void initialiseInternal(Context context, boolean forceInitFlag) {

    final boolean expiredInit = State.isInitIntervalExpired2(context);
    final String logMsgPrefix = "_initialise(context,forceInitFlag:" + forceInitFlag + ") - ";
    final boolean doInitFlag = (forceInitFlag || expiredInit);

    // Needs State's app context to be set, because the lifecycle registration reads it.
    registerLifecycleCallbacks();
    Log.verbose(logTag,
        logMsgPrefix + "!isInitActive? " + Boolean.toString(!initActive) + ", expiredInit? " + expiredInit);
    UserLanguage currentLang = UserLanguage.INSTANCE;
    Log.verbose(logTag, "locale:" + currentLang.getLanguage());
    currentLang.loadLanguage();

    final boolean startInit;
    // Check and set happen under the class lock so two callers can't both see initActive false and
    // start two inits; doInit2 then sets it again.
    synchronized (M2MServiceUtil.class) {
      startInit = (doInitFlag && !initActive) || currentLang.hasLanguageChanged();
      // A null context leaves the flag untouched, and doInit2 then returns without starting an
      // init.
      if (startInit && context != null) {
        initActive = true;
      }
    }
    if (startInit) {
      Log.debug(logTag, logMsgPrefix + "WILL INIT");
      Log.debug(M2MServiceUtil.class.getCanonicalName(), "DO init, forceInitFlag " + forceInitFlag);
      State.getInstance().setInitReason(M2mConstants.initReason.M2M_START);
      doInit2(context, null, null);
    } else {
      Log.verbose(logTag, logMsgPrefix + "WILL NOT INIT");
      // Without an init, service state is refreshed right away; postInit2 and postInitFailure2
      // also perform this refresh.
      M2MServiceUtil.updateServiceState2(context.getApplicationContext());
    }
  }

  public static void registerLifecycleCallbacks() {
    synchronized (M2MServiceUtil.class) {
      // The cast requires the application context to be the Application, and the assignment inside
      // the call stores the instance, so registration happens once.
      if (M2MServiceUtil.lifecycleCallbacks == null) {
        ((Application) State.getInstance().getAppContext().getApplicationContext())
            .registerActivityLifecycleCallbacks(
                M2MServiceUtil.lifecycleCallbacks = new ActivityLifecycleCallbacks());
      }
    }
  }
}
