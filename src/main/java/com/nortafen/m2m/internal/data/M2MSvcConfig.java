package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nortafen.m2m.M2MConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.IoUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Process-wide configuration, held in one static instance and persisted as a Java-serialized file
 * in the app cache directory. Changing, renaming or retyping a non-transient field affects whether
 * older cached files still deserialize.
 */
public class M2MSvcConfig implements Serializable, M2MConfig {
    /**
     * Bumping this makes every existing cache file fail to deserialize, so loadOrCreate falls back
     * to a fresh default config.
     */
    public static final long        serialVersionUID = 20190110155200L;
    public static final  transient   String           TAG              = M2mConstants.PREFIX + (M2MSvcConfig.class.getSimpleName());
    public static final transient   String           CLASS_NAME       = M2MSvcConfig.class.getCanonicalName();
    /**
     * Transient has no effect on static fields; it never goes into the serialized form either way.
     * Set only through loadOrCreate here.
     */
    public static transient M2MSvcConfig INSTANCE = null;

    private String applicationUuid;
    private String publisherUserId;
    // if true signals that a device token refresh is needed
    private boolean doRefreshDeviceToken;
    private boolean beaconOptin;
    private boolean foreground;
    private boolean background;
    private boolean didEverStart;
    private int sessionTime;
    private int decisionInterval;
    private int iBeaconCooldown;
    private int feralBeaconCooldown;
    private boolean webviewDebugging;

    private int locationLogInterval;
    private List<String> proximityUuids;
    private List<UserLocation> locationsList;

    private String instanceId;
    private String instanceIdSignature;

    private int initInterval;
    private long server_time_offset;

    // scan sense params
    private int monitorSessionTime;
    private int monitorSleepInterval;
    private int monitorMaxSleepInterval;
    private int monitorPercentageDecay;
    private int monitorExpireSeconds;
    private boolean scanSyncEnabled;

    private boolean geofencingEnabled;
    private int refreshLocationTimeout;

    private int notificationDrawableId;
    private String notificationChannelId;

    // stop/start service
    private boolean stopped;

    // push enable/disable
    private boolean enableLocalPushes;

    // demoModeOn
    private boolean demoModeOn;

    // Wait ForConfig Ready
    private boolean waitForReady;

    // MOAT web tracker
    private boolean moatEnabled;

    private boolean enableDebugLog;

    private String strategyType;

    private String notificationSecret;

    private boolean androidLScanningDisabled;

    private boolean scheduledScanJobsEnabled;

    // log request URL regex
    private String logRequestUrlRegex;
    // last version of inmarket for data migration
    private String lastUpdatedVersion;
    // logTypes for m2m library
    private List<String> deviceLogTypes;
    private String analyticsProviders;
    private String adUrl;
    private String abTestsConfigJsonString;

    /**
     * Defaults for a first run or for a cache file that could not be read. Note stopped starts as
     * true, so shouldStart() is false until something clears it.
     */
    private M2MSvcConfig() {
        this.applicationUuid = null;
        this.publisherUserId = null;
        this.doRefreshDeviceToken = false;
        this.beaconOptin = true;
        this.foreground = true;
        this.background = true;
        this.didEverStart = false;
        this.sessionTime = 15;
        this.decisionInterval = 5;
        this.iBeaconCooldown = 60;
        this.feralBeaconCooldown = 120;
        this.webviewDebugging = false;

        this.locationLogInterval = 20 * 60;
        this.proximityUuids = new LinkedList<>();
        this.locationsList = new LinkedList<>();

        this.instanceId = null;
        this.instanceIdSignature = null;

        this.initInterval = 600;
        this.server_time_offset = 0L;

        this.monitorSessionTime = 10;
        this.monitorSleepInterval = 60;
        this.monitorMaxSleepInterval = 180;
        this.monitorPercentageDecay = 20;
        this.monitorExpireSeconds = 30;
        this.scanSyncEnabled = false;

        this.refreshLocationTimeout = 4;
        this.notificationDrawableId = android.R.drawable.star_on;
        this.notificationChannelId = null;

        this.geofencingEnabled = true;

        this.geofencingLocationFetchRetries = 1;

        this.enableLocalPushes = true;

        this.stopped = true;
        this.demoModeOn = false;

        this.waitForReady = false;

        this.moatEnabled = false;

        this.adUrl = null;

        this.enableDebugLog = false;

        this.strategyType = "original";

        // A new random secret is made only when no cached config was loaded; a deserialized
        // instance keeps its stored secret.
        this.notificationSecret = UUID.randomUUID().toString();

        this.androidLScanningDisabled = true;

        this.scheduledScanJobsEnabled = false;

        this.logRequestUrlRegex = M2mConstants.MOAT_URL_REGEX;
        // Also the value written into old cached configs that lack this field, so a missing
        // version and a fresh install end up alike.
        this.lastUpdatedVersion = "415";
        this.deviceLogTypes = new ArrayList<>();
        this.analyticsProviders = "none";
    }

    /**
     * Returns the currently loaded M2M Service configuration.
     * @return the M2M Service configuration, or null if none has been loaded yet.
     */
    public static synchronized M2MSvcConfig getInstance(){
        // May return null before loadOrCreate has run; callers that need a config should use
        // loadOrCreate.
        return INSTANCE;
    }

    /**
     * Returns the previously created M2M Service configuration, loading it from the cache file
     * or creating a new one if needed.
     * @return the M2M Service configuration.
     */
    public static synchronized M2MSvcConfig loadOrCreate(Context context){

        // Loads at most once per process; later calls return the same object even if the file
        // changes on disk.
        if(INSTANCE == null) {
            File configFile = getConfigFile(context.getApplicationContext());
            if(configFile.exists()) {
                Object object = IoUtil.readObjectFromFile(configFile);
                // A null read or an object of another type leaves INSTANCE null, and a fresh
                // default is built below.
                if (object instanceof M2MSvcConfig) {
                    INSTANCE = (M2MSvcConfig) object;
                }
                if (INSTANCE != null) {
                    // A cached config without lastUpdatedVersion is taken as coming from an older
                    // layout: it is marked not stopped and stamped with the current migration
                    // version. Only the in-memory copy changes until save() is called.
                    if (INSTANCE.lastUpdatedVersion == null) {
                        Log.m2mLog.info(M2mConstants.LOG_TAG, "does not have lastUpdatedVersion");
                        INSTANCE.stopped = false;
                        INSTANCE.lastUpdatedVersion = "415";
                    }
                    else {
                        Log.m2mLog.info(M2mConstants.LOG_TAG, "lastUpdatedVersion :" + INSTANCE.lastUpdatedVersion);
                    }
                } else {
                    Log.m2mLog.info(M2mConstants.LOG_TAG, "Incompatible  M2MSvcConfig Class");
                }
            }
            // Covers a missing file, an unreadable file and an incompatible class alike.
            if(INSTANCE == null) {
                INSTANCE = new M2MSvcConfig();
            }
        }
        return INSTANCE;
    }

    /**
     * The file name is the canonical class name, so moving or renaming the class orphans the old
     * cache file.
     */
    public static File getConfigFile(Context context) {
        File cacheDir = context.getApplicationContext().getCacheDir();
        return new File(cacheDir, CLASS_NAME);
    }

    public void setLocationsList(List<UserLocation> locationsList) {
        this.locationsList = locationsList;
    }

    public List<UserLocation> getLocationsList() {
        return locationsList;
    }

    public void setLocationLogInterval(int locationLogInterval) {
        this.locationLogInterval = locationLogInterval;
    }

    public int getLocationLogInterval() {
        return this.locationLogInterval;
    }

    public List<String> getProximityUuids() {
        return proximityUuids;
    }

    public int getMonitorSessionTime() {
        return monitorSessionTime;
    }

    public int getMonitorSleepInterval() {
        return monitorSleepInterval;
    }

    public int getMonitorMaxSleepInterval() {
        return monitorMaxSleepInterval;
    }

    public int getMonitorPercentageDecay() {
        return monitorPercentageDecay;
    }

    public String getNotificationSecret() {
        return notificationSecret;
    }

    /**
     * Sets the publisher user ID and stores it in the publisher user ID preference.
     * @param userId the publisher user ID.
     */
    public void setPublisherUserId(String userId){
        this.publisherUserId = userId;

        // Also persists the id outside this object, so it is stored even if save() is never
        // called.
        PublisherUserIdPreference.Companion.setPublisherUserId(userId);
    }

    /**
     * Returns the publisher user ID.
     * @return the publisher use ID, or null if not set.
     */
    public String getPublisherUserId() {
        return this.publisherUserId;
    }

    /**
     * Sets the behavior of the beacon monitor in the background.
     * @param bg whether or not to run in the background.
     * @return this object, for chaining method calls.
     */
    public M2MSvcConfig setBackground(boolean bg){
        this.background = bg;
        return this;
    }

    /**
     * Returns whether to leave beacon monitoring on in the background.
     * @return whether to run in the background (defaults to true).
     */
    public boolean isBackground(){
        return background;
    }

    /**
     * Sets the behavior of the beacon monitor in the foreground.
     * @param foreground whether to keep scanning in the foreground.
     * @return this object, for chaining method calls.
     */
    public M2MSvcConfig setForeground(boolean foreground){
        this.foreground = foreground;
        return this;
    }

    /**
     * Returns whether to leave beacon monitoring on in the foreground.
     * @return whether to scan in the foreground (defaults to true).
     */
    public boolean isForeground(){
        return foreground;
    }

    /**
     * Sets the beacon opt-in flag.
     * @param optin the beacon opt-in flag.
     * @return this object, for chaining method calls.
     */
    public M2MSvcConfig setBeaconOptin(boolean optin){
        beaconOptin = optin;
        return this;
    }

    /**
     * Returns the beacon opt-in flag.
     * @return the beacon opt-in flag (defaults to true).
     */
    public boolean isBeaconOptin(){
        return beaconOptin;
    }

    /**
     * Sets the session time.
     *
     * @param sessionTime the session time.
     * @return this object, for chaining method calls.
     */
    public M2MSvcConfig setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;

        return this;
    }

    public int getSessionTime() {
        return this.sessionTime;
    }

    /**
     * Sets the decision interval.
     *
     * @param decisionInterval the decision interval.
     * @return this object, for chaining method calls.
     */
    public M2MSvcConfig setDecisionInterval(int decisionInterval) {
        this.decisionInterval = decisionInterval;

        return this;
    }

    public int getDecisionInterval() {
        return this.decisionInterval;
    }

    /**
     * Sets the iBeacon Cooldown
     * This is the time between detections of a "normal" iBeacon.
     *
     * @param coolDown the iBeaconCooldown.
     * @return this object, for chaining method calls.
     */
    public M2MSvcConfig setIBeaconCooldown(int coolDown) {
        this.iBeaconCooldown = coolDown;

        return this;
    }

    public int getIBeaconCooldown() {
        return this.iBeaconCooldown;
    }

    /**
     * Sets the Feral Beacon Cooldown
     * This is the time between detections of a "Feral" iBeacon.
     *
     * @param coolDown the feral beacon cooldown.
     */
    public void setFeralBeaconCooldown(int coolDown) {
        this.feralBeaconCooldown = coolDown;
    }


    public int getFeralBeaconCooldown(){
        return this.feralBeaconCooldown;
    }

    /**
     * Sets the interval between initialization requests.
     * @param ms the interval.
     */
    public void setInitInterval(int ms) {
        this.initInterval = ms;
    }

    public int getInitInterval() {
        return initInterval;
    }

    public int getRefreshLocationTimeout() {
        return refreshLocationTimeout;
    }

    public long getServerTimeOffset() {
        return server_time_offset;
    }

    public void setServerTimeOffset(long offset) {
        this.server_time_offset = offset;
    }

    public void setRefreshLocationTimeout(int refreshLocationTimeout) {
        this.refreshLocationTimeout = refreshLocationTimeout;
    }

    public int getNotificationDrawableId() {
        return notificationDrawableId;
    }

    public void setNotificationDrawableId(int notificationDrawableId) {
        this.notificationDrawableId = notificationDrawableId;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public void setNotificationChannelId(String notificationChannelId) {
        this.notificationChannelId = notificationChannelId;
    }

    public void onServiceStart(Context context) {

    }

    public void onServiceStop(Context context) {

    }

    /**
     * Runs the start or stop hook that the saved settings call for.
     */
    public void applyConfig(Context context) {
        if (shouldStart()) {
            onServiceStart(context);
        } else {
            onServiceStop(context);
        }
    }

    /**
     * Sets the generated m2m instance id for the current user
     * @param id - instance id.
     */

    public M2MSvcConfig setInstanceId(String id) {
        instanceId = id;
        return this;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public M2MSvcConfig setInstanceIdSignature(String signature){
        instanceIdSignature = signature;
        return this;
    }

    public String getInstanceIdSignature() {
        return instanceIdSignature;
    }

    public M2MSvcConfig setProximityUuids(List<String> uuidList) {
        proximityUuids = uuidList;
        return this;
    }

    public void setMonitorSessionTime(int monitorSessionTime) {
        this.monitorSessionTime = monitorSessionTime;
    }

    public void setMonitorSleepInterval(int sleepInterval) {
        this.monitorSleepInterval = sleepInterval;
    }

    public void setMonitorMaxSleepInterval(int monitorMaxSleepInterval) {
        this.monitorMaxSleepInterval = monitorMaxSleepInterval;
    }

    public void setMonitorPercentageDecay(int monitorPercentageDecay) {
        this.monitorPercentageDecay = monitorPercentageDecay;
    }

    public int getMonitorExpireSeconds() {
        return monitorExpireSeconds;
    }

    public void setMonitorExpireSeconds(int monitorExpireSeconds) {
        this.monitorExpireSeconds = monitorExpireSeconds;
    }

    public void setScanSyncEnabled(Boolean scanSyncEnabled) {
        this.scanSyncEnabled = scanSyncEnabled;
    }

    public Boolean getScanSyncEnabled() {
        return this.scanSyncEnabled;
    }

    @Override
    public boolean isOptedInForGeofencing() {
        return this.geofencingEnabled;
    }

    public void setGeofencingEnabled(boolean geofencingEnabled) {
        this.geofencingEnabled = geofencingEnabled;
    }

    public int getGeofencingLocationFetchRetries() {
        return geofencingLocationFetchRetries;
    }

    public void setGeofencingLocationFetchRetries(int geofencingLocationFetchRetries) {
        this.geofencingLocationFetchRetries = geofencingLocationFetchRetries;
    }

    private int geofencingLocationFetchRetries;

    @Override
    public boolean isOptedInForPush() {
        return this.enableLocalPushes;
    }

    public void setEnableLocalPushes(boolean enableLocalPushes) {
        this.enableLocalPushes = enableLocalPushes;
    }

    @Override
    public boolean isDemoModeOn() {
        return demoModeOn;
    }

    public void setDemoModeOn(boolean demoModeOn) {
        this.demoModeOn = demoModeOn;
    }

    @Override
    public boolean isWaitForReady() {
        return waitForReady;
    }

    public void setWaitForReady(boolean waitForReady) {
        this.waitForReady = waitForReady;
    }

    public boolean isMoatEnabled() {
        return moatEnabled;
    }

    public void setMoatEnabled(boolean moatEnabled) {
        this.moatEnabled = moatEnabled;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public boolean isEnableDebugLog() {
        return enableDebugLog;
    }

    public void setEnableDebugLog(boolean enableDebugLog) {
        this.enableDebugLog = enableDebugLog;
    }

    /**
     * True if any network reported by the system is in the CONNECTED state; false when the service
     * or list is unavailable or the list is empty.
     */
    public boolean isNetworkConnected(Context context) {
        boolean result = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return  result;
    }

    public boolean isDidEverStart() {
        return didEverStart;
    }

    public void setDidEverStart(boolean value) {
        didEverStart = value;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean value) {
        stopped = value;
    }


    /**
     * Starts only when not stopped, started at least once before, and an instance id is set; the
     * first failing check in that order is the one logged.
     */
    public boolean shouldStart(){
        boolean result = false;
        String reason = "stopped";
        if(!stopped){
            if(didEverStart){
                if(instanceId != null) {
                    result = true;
                }else{
                    reason = "instance id is null" ;
                }
            }else {
                reason = "never started";
            }
        }
        Log.verbose(TAG, "shouldStart() - M2M Service Config SHOULD START?  " +
                (result ? "YES" : "NO" + " (" + reason + ")"));
        return result;
    }

    public boolean isAndroidLScanningDisabled() {
        return androidLScanningDisabled;
    }

    public void setAndroidLScanningDisabled(boolean androidLScanningDisabled) {
        this.androidLScanningDisabled = androidLScanningDisabled;
    }

    public void setScheduledScanJobsEnabled(boolean scheduledScanJobsEnabled) {
        this.scheduledScanJobsEnabled = scheduledScanJobsEnabled;
    }

    public boolean isScheduledScanJobsEnabled() {
        return scheduledScanJobsEnabled;
    }

    public void setLogRequestUrlRegex(String logRequestUrlRegex) {
        this.logRequestUrlRegex = logRequestUrlRegex;
    }
    public String getLogRequestUrlRegex() {
        return this.logRequestUrlRegex;
    }

    public boolean isWebviewDebugging() {
        return webviewDebugging;
    }

    public void setWebviewDebugging(boolean webviewDebugging) {
        this.webviewDebugging = webviewDebugging;
    }

    public List<String> getDeviceLogTypes() {
        return deviceLogTypes;
    }

    public void setDeviceLogTypes(List<String> deviceLogTypes) {
        this.deviceLogTypes = deviceLogTypes;
    }
    public String getAnalyticsProviders() {
        return this.analyticsProviders;
    }

    public void setAnalyticsProviders(String analyticsProviders) {
        this.analyticsProviders = analyticsProviders;
    }

    public void setApplicationUuid(String applicationUuid) {
        this.applicationUuid = applicationUuid;
    }

    public String getApplicationUuid() {
        return applicationUuid;
    }

    public void setAbTestsConfigJsonString(String jsonString) {
        this.abTestsConfigJsonString = jsonString;
    }

    public String getAbTestsConfigJsonString() {
        return abTestsConfigJsonString;
    }

        public void setDoRefreshDeviceToken(boolean doRefreshDeviceToken) {
        this.doRefreshDeviceToken = doRefreshDeviceToken;
    }

    public boolean isDoRefreshDeviceToken() {
        return doRefreshDeviceToken;
    }

    /**
     * Writes this configuration to the cache file.
     * @param context the context to save in.
     */
    public M2MSvcConfig save(Context context){

        // Locks on the class, the same monitor as getInstance and loadOrCreate, so a write never
        // overlaps a load.
        synchronized(M2MSvcConfig.class) {
            File configFile = getConfigFile(context.getApplicationContext());
            IoUtil.writeObjectToFile(configFile, this);
            return this;
        }
    }

}
