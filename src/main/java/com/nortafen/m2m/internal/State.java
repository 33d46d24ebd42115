/*
 * Holds the process-wide M2M state in one lazily created singleton. Some of it lives only in
 * memory: flags, session and server ids, enter/exit and launch counters, and a weak reference to
 * the current activity. The rest is persisted in the SharedPreferences files "m2m_state",
 * "notification_prefs" and "m2m_keywords". Persisted accessors that take no Context rely on
 * appContext having been stored first, through setAppContext, setPushToken or any Context-taking
 * BLE accessor. Some getters return null while appContext is unset, but several setters and the
 * foreground, counter and keyword methods dereference it directly. Only some accessors are
 * synchronized on the instance; the rest read and write plain fields.
 */
package com.nortafen.m2m.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.nortafen.m2m.internal.data.DecisionData;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.FetchPreparedAd;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The `com.nortafen.m2m.internal.State` class represents global state information for the M2M
 * library. This class maintains all dynamic state settings allowing the library to maintain
 * its state across server requests and varying execution paths.
 */

public class State {
    public static final String TAG =
            State.class.getName();
    /**
     * Main preferences file name; the BLE accessors below spell the same name "m2m_state"
     * literally, so they share this file.
     */
    public static final String PREFS_NAME = "m2m_state";
    public static final String ADID_KEY = "ANDROID_ADID";
    public static final String SESSION_ID_KEY = "SESSION_ID";
    public static final String SERVER_ID_KEY = "SERVER_ID";
    public static final String ANDROID_ID_KEY = "ANDROID_ID";
    public static final String ANDROID_DSM_KEY = "ANDROID_DSM";
    public static final int VERSION = 1;
    /**
     * Created on first call to getInstance and never replaced afterwards.
     */
    public static State instance;
    /**
     * Holds the application context (see setAppContext), so storing it does not keep an Activity
     * alive.
     */
    public Context appContext;
    public boolean enabled;

    public boolean initialized;
    public boolean reinit;
    public long beaconTimestamp;
    public long initTime;
    public com.nortafen.m2m.internal.data.M2mConstants.initReason initReason;
    public DecisionData decisionData;
    public String sessionId;
    public String serverId;
    public String androidDsm;
    public int notificationIcon;
    /**
     * Weak so that remembering the foreground activity does not stop it from being garbage
     * collected; get() returns null once it has been collected.
     */
    public WeakReference<Activity> currentActivity;
    /**
     * Starts at 1, and resetLaunchCount puts it back to 1 rather than 0.
     */
    public int launchCount;
    public M2MListenerManager listenerManager;
    /**
     * Enter and exit counters run from 0 up to the configured geofencing location fetch retries,
     * then wrap back to 0 (see incrementEnterCount).
     */
    public int enterCount;
    public int exitCount;
    public boolean beaconMonitoring;
    public boolean geofenceMode;
    public BEACON_SLEEP_STATE beaconSleepState;
    /**
     * Set to null at construction; the keyword getters read the "m2m_keywords" preferences, not
     * this field.
     */
    public HashMap<String, String> keywords;
    public boolean ready;
    public int wildRangeNum;

    /**
     * Private so that getInstance is the only way to obtain a State; these are the defaults until
     * other code overrides them.
     */
    private State() {
      enabled = true;
      sessionId = null;
      serverId = null;
      androidDsm = null;
      // Default notification icon is a stock platform drawable until setNotificationIcon supplies
      // an app resource.
      notificationIcon = android.R.drawable.star_on;
      initialized = false;
      reinit = false;
      // Wraps null rather than leaving the field null, so getCurrentActivity returns null instead
      // of throwing before any activity is set.
      currentActivity = new WeakReference(null);
      launchCount = 1;
      listenerManager = new M2MListenerManager();
      enterCount = 0;
      exitCount = 0;
      beaconMonitoring = true;
      geofenceMode = false;
      beaconSleepState = State.BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP;
      keywords = null;
      ready = true;
   }

    public synchronized void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    /**
     * Returns null both when appContext is not yet set and when no user agent has been stored.
     */
    public String getWebViewUserAgent() {
      Context context = getInstance().getAppContext();
        String userAgent;
        if (context != null) {
            userAgent = context.getSharedPreferences(PREFS_NAME, 0).getString("webview_user_agent", null);
        } else {
            userAgent = null;
        }

      return userAgent;
   }

    /**
     * Silently does nothing while appContext is unset; apply() writes to disk asynchronously.
     */
    public void setWebViewUserAgent(String agent) {
      Context context = getInstance().getAppContext();
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, 0).edit().putString("webview_user_agent", agent)
                    .apply();
        }

   }

    public synchronized boolean isEnabled() {
      return this.enabled;
   }

    public void setInitTime(long time) {
      initTime = time;
   }

    public long getInitTime() {
      return this.initTime;
   }

    public void setInitReason(M2mConstants.initReason reason) {
      this.initReason = reason;
   }

    public M2mConstants.initReason getInitReason() {
      return this.initReason;
   }

    /**
     * Requests a prepared ad for the given push id, but only once the service config holds an
     * instance id. The request carries that id and its signature and is scheduled on the network
     * executor with zero delay. Its success and error listeners only log the outcome.
     */
    public void fetchPreparedAd(String pushId) {
      M2MSvcConfig config = M2MSvcConfig.loadOrCreate(this.getAppContext());
        if (config.getInstanceId() != null) {
         FetchPreparedAd req = new FetchPreparedAd();
         req.instId = config.getInstanceId();
         req.instSign = config.getInstanceIdSignature();
         req.pushId = pushId;
         req.setSuccessListener(() -> Log.debug(TAG, "Success " + req.responseJson));
         req.setErrorListener(e -> Log.debug(TAG, "error:" + e.getErrorMessage()));
         ExecutorUtil.scheduleNetworkTask(req, 0, Boolean.FALSE);
      }

   }

    public void setReinit(boolean reinitFlag) {
      this.reinit = reinitFlag;
   }

    public boolean isReinit() {
      return this.reinit;
   }

    /**
     * Unlike getServerUuid, this has no null check, so appContext must already be set; commit()
     * writes synchronously.
     */
    public void setServerUuid(String serverUuid) {
      SharedPreferences.Editor editor = getInstance().getAppContext().getSharedPreferences(PREFS_NAME, 0).edit();
      editor.putString("server_uuid", serverUuid);
      editor.commit();
   }

    public String getServerUuid() {
      Context context = getInstance().getAppContext();
        String serverUuid;
        if (context != null) {
            serverUuid = context.getSharedPreferences(PREFS_NAME, 0).getString("server_uuid", null);
        } else {
            serverUuid = null;
        }

      return serverUuid;
   }

    /**
     * Stores a new device UUID and its source, but only when it differs from the stored one.
     * Before storing, it re-registers the stored push token so the server sees the new device. Any
     * exception is printed and swallowed, so callers get no failure signal.
     */
    public void updateDeviceUuid(String deviceUuidSource, String newDeviceUuid) {
        StringBuilder message;
        try {
            // A null UUID is normalized to the empty string, so it is compared and stored as "".
            String deviceUuid = newDeviceUuid != null ? newDeviceUuid : "";
         Context context = getInstance().getAppContext();
            if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
                if (prefs != null) {
                    String existingDeviceUuid = prefs.getString("device_uuid", null);
                    // The comparison ignores case: with "ABC" stored, receiving "abc" changes
                    // nothing, while receiving "abd" or having nothing stored triggers
                    // registration.
                    if (existingDeviceUuid == null || !existingDeviceUuid.equalsIgnoreCase(deviceUuid)) {
                        message = new StringBuilder();
                        message.append("New UUID ");
                        message.append(deviceUuid);
                        message.append(" received, initiating device init");
                        Log.publicLog.debug("inmarket.M2M", message.toString());
                        String pushToken = prefs.getString("push_token", null);
                        // Registration runs before the new UUID is written, using whatever push
                        // token was saved earlier (possibly null).
                        M2MServiceUtil.registerPushToken(context, pushToken);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("device_uuid", deviceUuid);
                        editor.putString("device_uuid_source", deviceUuidSource);
                        editor.apply();
               }
            }
         }
        } catch (Exception e) {
         e.printStackTrace();
      }

   }

    public String getDeviceUuid() {
      Context context = getInstance().getAppContext();
        String deviceUuid;
        if (context != null) {
            deviceUuid = context.getSharedPreferences(PREFS_NAME, 0).getString("device_uuid", null);
        } else {
            deviceUuid = null;
        }

      return deviceUuid;
   }

    public String getDeviceUuidSource() {
      Context context = getInstance().getAppContext();
        String deviceUuidSource;
        if (context != null) {
            deviceUuidSource = context.getSharedPreferences(PREFS_NAME, 0).getString("device_uuid_source", null);
        } else {
            deviceUuidSource = null;
        }

      return deviceUuidSource;
   }

    public void setInitialized(boolean init) {
      initialized = init;
   }

    public boolean isInitialized() {
      return initialized;
   }

    public synchronized String getSessionId() {
      return this.sessionId;
    }

    public synchronized void setSessionId(String sessionId) {
      this.sessionId = sessionId;
   }

    public synchronized String getAndroidDsm() {
      return this.androidDsm;
   }

    public synchronized void setAndroidDsm(String androidDsm) {
      this.androidDsm = androidDsm;
   }

    public synchronized String getServerId() {
      return this.serverId;
   }

    public synchronized void setServerId(String serverId) {
      this.serverId = serverId;
   }

    public synchronized int getNotificationIcon() {
      return this.notificationIcon;
   }

    public synchronized void setNotificationIcon(int icon) {
      this.notificationIcon = icon;
   }

    /**
     * Synchronized on the class, so concurrent first calls still create exactly one instance.
     */
    public static synchronized State getInstance() {
        if (instance == null) {
         instance = new State();
      }

      return instance;
   }

    /**
     * Stores the application context as a side effect, makes sure a service config exists, then
     * registers the token.
     */
    public void setPushToken(Context context, String newToken) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      if (appCtx != null) {
         M2MSvcConfig.loadOrCreate(appCtx);
         M2MServiceUtil.registerPushToken(appCtx, newToken);
      }

   }

    public Context getAppContext() {
      return this.appContext;
   }

    /**
     * Always stores the application context of the argument, even when given an Activity, and
     * returns that stored value.
     */
    public Context setAppContext(Context context) {
      this.appContext = context.getApplicationContext();
      return this.getAppContext();
   }

    public void setCurrentActivity(Activity activity) {
      this.currentActivity = new WeakReference(activity);
   }

    public Activity getCurrentActivity() {
      return this.currentActivity.get();
   }

    public int getLaunchCount() {
      return this.launchCount;
   }

    /**
     * No upper bound is applied to the launch count here.
     */
    public void incrementLaunchCount() {
      ++this.launchCount;
   }

    public void resetLaunchCount() {
      this.launchCount = 1;
   }


  public M2MListenerManager getListenerManager() {
      return this.listenerManager;
   }

    /**
     * Wraps the counter once it exceeds the configured retry count. With retries of 3 the values
     * go 1, 2, 3, then the fourth call reaches 4 > 3 and resets to 0. The config is reloaded on
     * each call, and appContext must be set.
     */
    public void incrementEnterCount() {
        if (++this.enterCount > M2MSvcConfig.loadOrCreate(appContext.getApplicationContext())
                .getGeofencingLocationFetchRetries()) {
            resetEnterCount();
        }

   }

    /**
     * Same wrap-around rule as incrementEnterCount, applied to exit events.
     */
    public void incrementExitCount() {
        if (++this.exitCount > M2MSvcConfig.loadOrCreate(appContext.getApplicationContext())
                .getGeofencingLocationFetchRetries()) {
            resetExitCount();
        }

   }

    public void resetEnterCount() {
      this.enterCount = 0;
   }

    public void resetExitCount() {
      this.exitCount = 0;
   }

    public int getEnterCount() {
      return this.enterCount;
   }

    public int getExitCount() {
      return this.exitCount;
   }

    /**
     * Like every Context-taking BLE accessor here, this refreshes appContext first. It returns 2
     * when nothing has been stored yet.
     */
    public int getBleLastObtained(Context context) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      return appCtx.getSharedPreferences("m2m_state", 0).getInt("bleLastObtained", 2);
   }

    /**
     * commit() writes synchronously, so a following read through any accessor sees the new value.
     */
    public void setBleLastObtained(Context context, int success) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      SharedPreferences.Editor editor = appCtx.getSharedPreferences("m2m_state", 0).edit();
      editor.putInt("bleLastObtained", success);
      editor.commit();
   }

    /**
     * Defaults to false when the flag was never written.
     */
    public boolean isBleStateOn(Context context) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      return appCtx.getSharedPreferences("m2m_state", 0).getBoolean("bleStateOn", false);
   }

    public void setBleStateOn(Context context, boolean on) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      appCtx.getSharedPreferences("m2m_state", 0).edit().putBoolean("bleStateOn", on).commit();
   }

    /**
     * Defaults to 0 when no ledger value was stored.
     */
    public int getBleStateLedger(Context context) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      return appCtx.getSharedPreferences("m2m_state", 0).getInt("bleStateLedger", 0);
   }

    public void setBleStateLedger(Context context, int ledger) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      appCtx.getSharedPreferences("m2m_state", 0).edit().putInt("bleStateLedger", ledger).commit();
   }

    /**
     * Count of wild (feral-beacon) ranging rounds still going; the notify-wild reply clears it.
     */
    public synchronized int getWildRangeNum() {
      return this.wildRangeNum;
   }

    /**
     * Sets the count to zero under the same lock as getWildRangeNum; nothing in this class
     * increases it.
     */
    public synchronized void clearWildRangeNum() {
      this.wildRangeNum = 0;
   }

    /**
     * Defaults to true, so BLE counts as obtainable until explicitly marked otherwise.
     */
    public boolean isBleObtainable(Context context) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      return appCtx.getSharedPreferences("m2m_state", 0).getBoolean("bleObtainable", true);
   }

    public void setBleObtainable(Context context, boolean obtainable) {
      Context appCtx = this.setAppContext(context.getApplicationContext());
      SharedPreferences.Editor editor = appCtx.getSharedPreferences("m2m_state", 0).edit();
      editor.putBoolean("bleObtainable", obtainable);
      editor.commit();
   }

   public boolean isBeaconMonitoring() {
      return this.beaconMonitoring;
   }

    public void setBeaconMonitoring(boolean beaconMonitoring) {
      this.beaconMonitoring = beaconMonitoring;
   }

    public boolean isGeofenceMode() {
      return this.geofenceMode;
   }

    public void setGeofenceMode(boolean geofenceMode) {
      this.geofenceMode = geofenceMode;
   }

   public BEACON_SLEEP_STATE getBeaconSleepState() {
      return this.beaconSleepState;
   }

    public void setBeaconSleepState(BEACON_SLEEP_STATE beaconSleepState) {
      this.beaconSleepState = beaconSleepState;
   }

    /**
     * Creates the decision data on first use, passing this State to it, and then keeps returning
     * that one object. The instance lock stops two threads from both creating it.
     */
    public synchronized DecisionData getDecisionData() {
        if (instance.decisionData == null) {
         instance.decisionData = DecisionData.create(this);
      }

      return instance.decisionData;
   }

    public void setBeaconTimestamp(long beaconTimestamp) {
      this.beaconTimestamp = beaconTimestamp;
   }

    public long getBeaconTimestamp() {
      return this.beaconTimestamp;
   }

    /**
     * Plain negation of isAppInForeground, so an unavailable process list counts as background.
     */
    public boolean isInBackground(Context context) {
      return !this.isAppInForeground(context);
   }

    /**
     * Scans the running processes for one whose importance is IMPORTANCE_FOREGROUND and whose name
     * equals this app's package name. It returns true on the first match. It returns false when
     * the list is null or has no match. The package name comes from appContext, which must be set.
     */
    public synchronized boolean isAppInForeground(Context context) {
      ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
      List processes = activityManager.getRunningAppProcesses();
      if (processes == null) {
         return false;
      } else {
       String packageName = appContext.getPackageName();
         Iterator iterator = processes.iterator();

         ActivityManager.RunningAppProcessInfo processInfo;
         // Each pass takes the next process; the loop leaves with false when the iterator runs
         // out, or falls through to true on a match.
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            processInfo = (ActivityManager.RunningAppProcessInfo)iterator.next();
         } while(processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || !processInfo.processName.equals(packageName));

         return true;
      }
   }

    /**
     * Kept in its own "notification_prefs" file, apart from the main state preferences.
     */
    public synchronized void setLocalNotifications(boolean notificationFlag) {
      SharedPreferences.Editor editor = appContext.getApplicationContext().getSharedPreferences("notification_prefs", 0)
              .edit();
      editor.putBoolean("local", notificationFlag);
      editor.apply();
   }

    /**
     * Defaults to true, so local notifications are on until turned off.
     */
    public synchronized boolean isLocalNotifications() {
      return this.appContext.getApplicationContext().getSharedPreferences("notification_prefs", 0)
              .getBoolean("local", true);
   }

    /**
     * Each setter may throw JSONException; if one throws, the remaining callbacks stay set and the
     * exception is only logged.
     */
    public void clearDecisionCallbacks() {
      try {
         this.getDecisionData().setDecisionCallback(null);
         this.getDecisionData().setDetectionCallback(null);
         this.getDecisionData().setInfoCallback(null);
      } catch (JSONException e) {
         Log.warnThrowable(TAG, "JSONException", e);
      }

   }

   /**
    * Returns true when no init timestamp was ever stored. Otherwise it compares the stored time
    * plus the configured interval, both in seconds, against the current time in seconds.
    */
   public static boolean isInitIntervalExpired2(Context context) {
      Log.verbose(TAG, "entering State::isInitIntervalExpired()");
      SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME,
              0);
        if (sharedPrefs.contains("initTimestamp")) {
         long initIntervalSeconds = M2MSvcConfig.loadOrCreate(context).getInitInterval();
         long timeNowSeconds = System.currentTimeMillis() / (long)1000;
            // The comparison is strict: with 1000 stored and an interval of 3600, the result at
            // 4600 is false and at 4601 is true.
            return sharedPrefs.getLong("initTimestamp", 0L) + initIntervalSeconds < timeNowSeconds;
      } else {
         return true;
      }
   }

   /**
    * Expects seconds since the epoch, matching the division by 1000 in isInitIntervalExpired2.
    */
   public static void setInitTimestamp(Context context, long timestampSeconds) {
      SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
      editor.putLong("initTimestamp", timestampSeconds);
      editor.commit();
   }

   /**
    * Passing null removes the stored keywords entirely rather than storing an empty map.
    */
   public void setKeywords(HashMap<String, String> keywords) {
      if (keywords == null) {
         SharedPreferences.Editor editor = appContext.getApplicationContext().getSharedPreferences("m2m_keywords", 0).edit();
         editor.remove("keywords");
         editor.commit();
      } else {
         this.saveKeywords(keywords);
      }
   }

   /**
    * The cast holds because getKeywords builds a HashMap; a null result passes through unchanged.
    */
   public HashMap<String, String> getKeywordsMap() {
      return (HashMap<String, String>)this.getKeywords();
   }

    /**
     * Decodes the stored JSON object into a new map. When nothing is stored it decodes "{}" and
     * yields an empty map. Values go through getString, which converts non-string JSON values to
     * text. Any exception, including a missing appContext, is logged and turns into a null return,
     * so callers must tell null apart from empty.
     */
    public final Map<String, String> getKeywords() {
      try {
         Map<String, String> keywords = new HashMap<>();
         SharedPreferences prefs = this.appContext.getApplicationContext()
                 .getSharedPreferences("m2m_keywords", 0);
         if (prefs != null) {
            String keywordsJson = prefs.getString("keywords", (new JSONObject()).toString());
            JSONObject keywordsObject = new JSONObject(keywordsJson);
            Iterator<String> iterator = keywordsObject.keys();

            while(iterator.hasNext()) {
            String key = iterator.next();
               keywords.put(key, keywordsObject.getString(key));
            }
         }

         return keywords;
      } catch (Exception e) {
         Log.warn(TAG, "Context in State was null, most likely M2MBeaconMonitor methods have yet to be called.");
         return null;
      }
   }

    /**
     * Writes the whole map as one JSON string. The stored entry is removed and committed first,
     * then the new string is written and committed in a second step.
     */
    public final void saveKeywords(Map<String, String> keywords) {
      SharedPreferences prefs = this.appContext.getApplicationContext()
              .getSharedPreferences("m2m_keywords", 0);
        if (prefs != null) {
         String keywordsJson = (new JSONObject(keywords)).toString();
         SharedPreferences.Editor editor = prefs.edit();
         editor.remove("keywords").commit();
         editor.putString("keywords", keywordsJson);
         editor.commit();
      }

   }

    /**
     * Beacon sleep modes; a new State starts in REGULAR_BEACON_SLEEP.
     */
    public static enum BEACON_SLEEP_STATE {
      REGULAR_BEACON_SLEEP,
      INSIDE_GEOFENCE_RESET_BEACON_SLEEP,
      BEACON_SLEEP_DECAY
   }
}
