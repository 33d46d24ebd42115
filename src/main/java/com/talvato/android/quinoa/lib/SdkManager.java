/*
 * Persists SDK state and settings in one SharedPreferences store and exposes typed getters and
 * setters over it. Most values live under a single key, and their getters supply defaults when
 * unset; several of those defaults are true or derived from the current time rather than zero or
 * false. Three usage caps share checkLimit, which counts calls inside a rolling 24-hour window.
 * Remote feature settings are saved as JSON under a prefixed key, with a comma-joined list of
 * those keys kept alongside. Most typed config getters parse their entry and fall back to a
 * default-constructed config. The foreground-service config comes from stored JSON, else from the
 * application's meta-data.
 */
package com.talvato.android.quinoa.lib;

import android.content.SharedPreferences;
import android.os.BaseBundle;

import com.talvato.android.quinoa.lib.configuration.ActivityTransitionConfig;
import com.talvato.android.quinoa.lib.configuration.ApproximateLocationsConfig;
import com.talvato.android.quinoa.lib.configuration.FCMConfig;
import com.talvato.android.quinoa.lib.configuration.FeatureConfig;
import com.talvato.android.quinoa.lib.configuration.GeofencesConfig;
import com.talvato.android.quinoa.lib.configuration.InsertTestSurveyConfig;
import com.talvato.android.quinoa.lib.configuration.LocationPermissionCheckerConfig;
import com.talvato.android.quinoa.lib.configuration.MultipleSurveysConfig;
import com.talvato.android.quinoa.lib.configuration.RealTimeSurveysConfig;
import com.talvato.android.quinoa.lib.configuration.VisitDetectorTriggersConfig;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.testing.TestManager;
import com.talvato.android.quinoa.lib.visit.external.NotificationConfigurator;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import androidx.annotation.Nullable;

public class SdkManager {
    /**
     * Keys inside the SDK_STORE preferences file; changing any of them leaves values already saved
     * on a device unread under the old name.
     */
    static final String MORE_INFO_ACTIVITY_NAME_KEY = "more_info_activity_name";
    static final String FOREGROUND_SERVICE_CONFIG_KEY = "foreground_service_config";
    static final String FOREGROUND_NOTIFICATION_CONFIGURATOR = "com.talvato.foreground_notification_configurator";
    static final String SDK_STARTED_KEY = "sdk_started";
    static final String SDK_START_CALLED_KEY = "sdk_start_called";
    static final String BAD_AREA_SDK_STOP_KEY = "bad_area_sdk_stop";
    static final String SHUTOFF_DAYS_KEY = "shutoff_days";
    static final String OPTED_OUT_STOP_KEY = "permanently_stopped";
    static final String SDK_ACTIVE_KEY = "sdk_active";
    static final String DATA_OPTOUT_KEY = "data_optout";
    static final String SDK_STORE = "QuinoaSdk";
    static final String DEBUG_MODE_KEY = "debug_mode";
    static final String MOCK_LOCATIONS_ENABLED = "enable_mock_locations";
    static final String AWS_SECRET_KEY = "aws_secret_key";
    static final String AWS_ACCESS_KEY_ID = "aws_access_key_id";
    static final String SURVEY_NOTIFICATION_ICON_KEY = "survey_notification_icon";
    /**
     * Prefix joined to a normalised feature name, so a feature named "geofences" is stored under
     * "app_feature_geofences".
     */
    static final String APP_FEATURE_KEY = "app_feature_";
    /**
     * Holds the comma-joined list of prefixed feature keys, which is what lets
     * removeAllAppFeatureSettings and getRemotelyEnabledFeatures find them.
     */
    static final String APP_FEATURE_KEY_NAMES = "app_feature_key_names";
    private static final Tracer TRACER = new Tracer(SdkManager.class.getSimpleName());

    /*
     * App feature names
     */
    static final String APP_FEATURE_GEOFENCES_NAME = "geofences";
    /**
     * These names must already be lowercase with underscores: setAppFeatureSettings normalises
     * saved names that way, and getFeatureConfig looks these constants up unchanged.
     */
    static final String APP_FEATURE_VISIT_DETECTOR_TRIGGERS = "visit_detector_triggers";
    static final String APP_FEATURE_INSERT_TEST_SURVEY = "insert_test_surveys";
    static final String APP_FEATURE_LP_CHECKER_NAME = "location_permission_checker";
    static final String APP_FEATURE_ACTIVITY_TRANSITION = "activity_transition";
    static final String APP_FEATURE_RTSURVEYS = "real_time_surveys";
    static final String APP_FEATURE_APPROXIMATE_LOCATIONS = "approximate_locations";
    static final String APP_FEATURE_FCM = "firebase_cloud_messaging";
    static final String APP_FEATURE_MULTIPLE_SURVEYS = "multiple_surveys";

    static final String MULTIPLE_SURVEYS_ENABLED = "multiple_surveys_enabled";
    static final String SHOW_SURVEY_NOTIFICATIONS = "show_survey_notifications";

    /*
     * Daily capping of test surveys and survey downloads
     */
    static final String TEST_SURVEY_COUNT = "survey_count";
    /**
     * Each count key pairs with an initial-time key; checkLimit reads and writes both together.
     */
    static final String TEST_SURVEY_INITIAL_TIME = "survey_initial_time";
    static final String TEST_SURVEY_DOWNLOAD_COUNT = "survey_download_count";
    static final String TEST_SURVEY_DOWNLOAD_INITIAL_TIME = "survey_download_initial_time";
    static final String TEST_SURVEY_GEOFENCE_DOWNLOAD_COUNT = "survey_geofence_download_count";
    static final String TEST_SURVEY_GEOFENCE_DOWNLOAD_INITIAL_TIME = "survey_geofence_download_initial_time";

    static final String SENSOR_START_TIME = "QuinoaSensorStartTime";


    static final long BAD_AREA_SHUTOFF_DURATION_MILLIS = TimeConstants.DAY.numMs(7);
    public static final int SHUTOFF_DAYS_DEFAULT_DURATION = 7;
    public static final int TEST_SURVEY_DEFAULT_LIMIT = 5;

    /**
     * A shared config returned whenever the foreground-service configuration cannot be obtained or
     * parsed.
     */
    private static final ForegroundServiceConfig DISABLED_FOREGROUND_SERVICE = new ForegroundServiceConfig(false, false, "", "");

    private SharedPreferences preferences;
    private QuinoaContext quinoaContext;

    public SdkManager(QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
        // Every accessor in this class reads and writes this one store, obtained from
        // QuinoaContext under the SDK_STORE name.
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(SDK_STORE);
    }

    // Test Manager methods for inserting test surveys
    public boolean canInsertTestSurvey(int defaultLimit) {
        // Each of these three caps keeps its own counter and window, so using up one does not
        // affect the others.
        return checkLimit(defaultLimit, TEST_SURVEY_INITIAL_TIME, TEST_SURVEY_COUNT);
    }

    public boolean canTriggerSurveyDownload(int defaultLimit) {
        return checkLimit(defaultLimit, TEST_SURVEY_DOWNLOAD_INITIAL_TIME, TEST_SURVEY_DOWNLOAD_COUNT);
    }

    public boolean canTriggerSurveyGeofenceDownload(int defaultLimit) {
        return checkLimit(defaultLimit, TEST_SURVEY_GEOFENCE_DOWNLOAD_INITIAL_TIME, TEST_SURVEY_GEOFENCE_DOWNLOAD_COUNT);
    }

    /**
     * Allows at most defaultLimit calls per 24-hour window, counted from the first call of the
     * window rather than from midnight. With a limit of 5, the first call stores now and count 1.
     * The next four calls raise the count to 5, and the sixth returns false until a day has passed
     * since the stored start time. A stored count of 0 or a missing key also starts a new window.
     */
    private boolean checkLimit(int defaultLimit, String timeKey, String countKey) {
        long requestInitialTime = preferences.getLong(timeKey, 0);
        long counter = preferences.getLong(countKey, 0);
        long now = System.currentTimeMillis();

        if ((counter == 0) || (now - requestInitialTime >= TimeConstants.DAY.numMs())) {
            //If true then first time being called or a new day
            putLong(timeKey, now);
            putLong(countKey, 1);
        } else {
            // A refused call does not increment the counter, so the stored count never goes past
            // defaultLimit within a window.
            if (counter < defaultLimit) {
                putLong(countKey, counter + 1);
            } else {
                return false;
            }
        }

        return true;
    }

    public void disableInternationalShutoff() {
        TestManager testManager = new TestManager(quinoaContext);
        testManager.disableInternationalShutoff();
        TRACER.traceWarning("International Shutoff has been disabled per user request.");
    }

    private void putLong(String key, long value) {
        // apply writes to disk asynchronously, but the new value is visible to later reads on this
        // store at once, which checkLimit's next call relies on.
        SharedPreferences.Editor floatEdit = preferences.edit();
        floatEdit.putLong(key, value);
        floatEdit.apply();
    }

    public void setAWSSecretKeyId(String secretKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AWS_SECRET_KEY, secretKey);
        editor.apply();
    }

    public String getAWSSecretKey() {
        // Both credential getters return an empty string when nothing has been stored.
        return preferences.getString(AWS_SECRET_KEY, "");
    }

    public void setAWSAccessKeyId(String accessKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AWS_ACCESS_KEY_ID, accessKey);
        editor.apply();
    }

    public String getAWSAccessKeyId() {
        return preferences.getString(AWS_ACCESS_KEY_ID, "");
    }

    public void setSurveyNotificationIcon(int icon) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SURVEY_NOTIFICATION_ICON_KEY, icon);
        editor.apply();
    }

    /**
     * This "start called" flag is stored separately from the started flag set by setSdkStarted;
     * the two are independent keys.
     */
    public void setStartCalled(boolean started) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SDK_START_CALLED_KEY, started);
        editor.apply();
    }

    public boolean hasStartBeenCalled() {
        return preferences.getBoolean(SDK_START_CALLED_KEY, false);
    }

    public void setSdkStarted(boolean started) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SDK_STARTED_KEY, started);
        editor.apply();
    }

    public boolean isSdkActive() {
        // Defaults to true, so the SDK counts as active until something explicitly stores false.
        return preferences.getBoolean(SDK_ACTIVE_KEY, true);
    }

    public boolean isSdkStarted() {
        return preferences.getBoolean(SDK_STARTED_KEY, false);
    }

    public void setSdkActive(Boolean sdkActive) {
        SharedPreferences.Editor editor = preferences.edit();
        // Passing null removes the key rather than storing false, which makes isSdkActive fall
        // back to its true default.
        if(sdkActive != null){
            editor.putBoolean(SDK_ACTIVE_KEY, sdkActive);
        } else {
            editor.remove(SDK_ACTIVE_KEY);
        }
        editor.apply();
    }

    public boolean isOptedOutOfData() {
        return preferences.getBoolean(SdkManager.DATA_OPTOUT_KEY, false);
    }

    public void setIsOptedOutOfData(boolean optedOut) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SdkManager.DATA_OPTOUT_KEY, optedOut);
        editor.apply();
    }

    /**
     * Strips the prefix from each tracked key:
     * {"app_feature_geofences","app_feature_firebase_cloud_messaging"} becomes
     * "geofences,firebase_cloud_messaging". The order follows HashSet iteration, so it is not
     * fixed, and an empty list gives "".
     */
    public String getRemotelyEnabledFeatures() {
        String features = "";
        for (String name: getAppFeaturesKeyNames()) {
            if (name.startsWith(APP_FEATURE_KEY)) {
                if (features.length() > 0) {
                    features += ",";
                }
                features += name.substring(APP_FEATURE_KEY.length());
            }
        }
        return features;
    }

    public void setInDebugMode(boolean inDebugMode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SdkManager.DEBUG_MODE_KEY, inDebugMode);
        editor.apply();
    }

    public boolean isInDebugMode() {
        return preferences.getBoolean(SdkManager.DEBUG_MODE_KEY, false);
    }

    public void setMockLocationsEnabled(boolean enable) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SdkManager.MOCK_LOCATIONS_ENABLED, enable);
        editor.apply();
    }

    public boolean isMockLocationsEnabled() {
        return preferences.getBoolean(SdkManager.MOCK_LOCATIONS_ENABLED, false);
    }

    public void setOptedOut(boolean optedOut) {
        SharedPreferences.Editor prefEdit = preferences.edit();
        prefEdit.putBoolean(SdkManager.OPTED_OUT_STOP_KEY, optedOut);
        prefEdit.apply();
    }

    public boolean isOptedOut() {
        return preferences.getBoolean(SdkManager.OPTED_OUT_STOP_KEY, false);
    }

    public void setMultipleSurveysEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SdkManager.MULTIPLE_SURVEYS_ENABLED, enabled);
        editor.apply();
    }

    public boolean isMultipleSurveysEnabled() {
        return preferences.getBoolean(SdkManager.MULTIPLE_SURVEYS_ENABLED, false);
    }

    public void setShutoffDays(int shutoffDays) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SdkManager.SHUTOFF_DAYS_KEY, shutoffDays);
        editor.apply();
    }

    public void setShowSurveyNotifications(boolean show) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SdkManager.SHOW_SURVEY_NOTIFICATIONS, show);
        editor.apply();
    }

    public boolean canShowSurveyNotifications() {
        // Defaults to true, so notifications are shown unless they have been turned off.
        return preferences.getBoolean(SdkManager.SHOW_SURVEY_NOTIFICATIONS, true);
    }

    /**
     * Records the stop time from the supplied TimeHelper, so tests can control the clock.
     */
    public void saveBadAreaSdkStopTime(TimeHelper timeHelper) {
        long now = timeHelper.getCurrentTimeInMills();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(SdkManager.BAD_AREA_SDK_STOP_KEY, now);
        editor.apply();
    }

    /**
     * The duration is the stored shutoff days, or 7 by default, converted to milliseconds. With a
     * stop saved at T and 7 days, the result is false at T plus 6 days and true from T plus 7
     * days.
     */
    public boolean haveShutoffDaysPassedSinceStoppingSdkDueToBadArea(TimeHelper timeHelper) {
        long now = timeHelper.getCurrentTimeInMills();
        long shutoffDuration = TimeConstants.DAY.numMs(preferences.getInt(SdkManager.SHUTOFF_DAYS_KEY, SdkManager.SHUTOFF_DAYS_DEFAULT_DURATION));
        // When no stop time was ever saved, the default makes now minus shutoffTime equal the
        // duration exactly, so the method returns true.
        long shutoffTime = preferences.getLong(SdkManager.BAD_AREA_SDK_STOP_KEY, now - shutoffDuration);

        return now - shutoffTime >= shutoffDuration;
    }

    public int getSurveyNotificationIcon() {
        return preferences.getInt(SURVEY_NOTIFICATION_ICON_KEY, 0);
    }

    public void setForegroundNotificatioConfigurator(String configuratorClass) {
        SharedPreferences.Editor prefEdit = preferences.edit();
        prefEdit.putString(FOREGROUND_NOTIFICATION_CONFIGURATOR, configuratorClass);
        prefEdit.apply();
    }

    public NotificationConfigurator getForegroundNotificatioConfigurator() {
        // Returns null when no class name is stored.
        String name = preferences.getString(FOREGROUND_NOTIFICATION_CONFIGURATOR, null);
        if(name != null){
            try {
                // Reflection needs the stored class to be loadable and to have an accessible
                // no-argument constructor; lookup or construction failures are traced and null is
                // returned.
                return (NotificationConfigurator) Class.forName(name).newInstance();
            } catch (ClassNotFoundException e) {
                TRACER.traceError(e);
            } catch (IllegalAccessException e) {
                TRACER.traceError(e);
            } catch (InstantiationException e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    public void saveRealServiceStartTime(String actualService) {
        long now = getTimeHelper().getCurrentTimeInMills();
        SharedPreferences.Editor editor = preferences.edit();
        // The key is "Sense360" followed by the service name, so every service gets its own
        // timestamp key.
        editor.putLong(getSenseName(actualService), now);
        editor.apply();
    }

    public long getRealServiceStartInterval(String actualService) {
        long now = getTimeHelper().getCurrentTimeInMills();
        long startTime = preferences.getLong(getSenseName(actualService), -1);
        // Returns -1 when no start time was saved for this service; otherwise returns the
        // milliseconds elapsed since it was saved.
        return startTime != -1 ? (now - startTime) : startTime;
    }

    public void saveSensorStartTime(long startTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(SENSOR_START_TIME, startTime);
        editor.apply();
    }

    public long getLastSensorStartTime() {
        // When nothing was saved, the current time is returned, as if the sensor had just started.
        return preferences.getLong(SENSOR_START_TIME, getTimeHelper().getCurrentTimeInMills());
    }

    public void saveForegroundServiceConfig(ForegroundServiceConfig foregroundServiceConfig) {
        SharedPreferences.Editor prefEdit = preferences.edit();
        // Saving here makes this JSON take precedence over the application meta-data defaults in
        // getForegroundServiceConfig.
        prefEdit.putString(FOREGROUND_SERVICE_CONFIG_KEY, GlobalGson.INSTANCE.toJson(foregroundServiceConfig));
        prefEdit.apply();
    }

    public ForegroundServiceConfig getForegroundServiceConfig() {
        String serviceConfigString = preferences.getString(FOREGROUND_SERVICE_CONFIG_KEY, null);
        // With no saved JSON, the config is rebuilt from meta-data on every call; none of it is
        // written back to preferences.
        if(serviceConfigString == null){
            BaseBundle metaData = quinoaContext.getApplicationMetaData();
            if (metaData == null) {
                TRACER.traceError(new RuntimeException("Unable to retrieve application metadata"));
                return DISABLED_FOREGROUND_SERVICE;
            }

            String iconDrawableName = metaData.getString("com.talvato.foreground_service_notification_icon_drawable_name");
            int icon = 0;
            // A missing or empty drawable name leaves the icon at 0, and getIdentifier also
            // returns 0 when no drawable of that name exists.
            if (iconDrawableName != null && !iconDrawableName.isEmpty()) {
                icon = quinoaContext.getContext().getResources().getIdentifier(iconDrawableName, "drawable", quinoaContext.getContext().getPackageName());
            }

            // Bundle defaults apply to any absent keys: false for the two booleans, null for the
            // title and message strings, -1 for the notification id and null for the more-info
            // activity.
            ForegroundServiceConfig foregroundServiceConfig = new ForegroundServiceConfig(
                    metaData.getBoolean("com.talvato.default_enable_foreground_service"),
                    metaData.getBoolean("com.talvato.foreground_notification_click_opens_app"),
                    metaData.getString("com.talvato.default_foreground_service_notification_title"),
                    metaData.getString("com.talvato.default_foreground_service_notification_message"),
                    metaData.getInt("com.talvato.third_party_notification_id", -1),
                    metaData.getString("com.talvato.custom_more_info_activity", null),
                    icon);

            String appLaunchActivity = metaData.getString("com.talvato.custom_launch_activity", null);
            // The custom launch activity name may be null when the meta-data key is absent.
            foregroundServiceConfig.passCustomLaunchActivityName(appLaunchActivity);
            return foregroundServiceConfig;
        }

        try {
            return GlobalGson.INSTANCE.fromJson(serviceConfigString, ForegroundServiceConfig.class);
        } catch (Exception e) {
            // A stored JSON that cannot be parsed yields the disabled config instead of throwing.
            TRACER.traceError(e);
            //Disable in case of configuration fatal errors
            return DISABLED_FOREGROUND_SERVICE;
        }
    }

    public void setAppFeatureSettings(FeatureConfig featureConfig) {
        String name = featureConfig.getName();
        // Configs with a null or blank name are dropped with a warning, and nothing is written.
        if (name == null || name.trim().isEmpty()) {
            TRACER.traceWarning("Invalid App Feature Configuration Name, configuration not saved.");
        } else {
            // Normalises the name, for example "Real Time Surveys" becomes "real_time_surveys", so
            // it matches the lookup constants.
            name = name.replace(' ', '_').toLowerCase();

            SharedPreferences.Editor prefEdit = preferences.edit();
            String config = GlobalGson.INSTANCE.toJson(featureConfig);
            // The key name is added and applied through its own editor before this editor stores
            // the JSON, so the name list is updated first.
            addAppFeaturesKeyName(name);
            prefEdit.putString(APP_FEATURE_KEY + name, config);
            prefEdit.apply();
        }
    }

    public void addAppFeaturesKeyName(String name) {
        // Read-modify-write of the whole list; because it is a set, saving the same feature twice
        // does not duplicate its key.
        Set<String> appFeaturesKeyNames = getAppFeaturesKeyNames();
        appFeaturesKeyNames.add(APP_FEATURE_KEY + name);
        SharedPreferences.Editor prefEdit = preferences.edit();
        prefEdit.putString(APP_FEATURE_KEY_NAMES, concatenateWithCommas(appFeaturesKeyNames));
        prefEdit.apply();
    }

    public Set<String> getAppFeaturesKeyNames() {
        String strings = preferences.getString(APP_FEATURE_KEY_NAMES, "");
        // Empty text is special-cased because splitting "" yields one empty element, which would
        // otherwise put "" into the set.
        return !strings.isEmpty() ? new HashSet<String>(Arrays.asList(strings.split(","))) : new HashSet<String>();
    }

    public void removeAllAppFeatureSettings() {
        SharedPreferences.Editor prefEdit = preferences.edit();
        for (String name: getAppFeaturesKeyNames()) {
            // Each listed setting is removed, and the list key itself is removed after the loop,
            // all in one apply.
            if (name.startsWith(APP_FEATURE_KEY)) {
                prefEdit.remove(name);
            }
        }

        prefEdit.remove(APP_FEATURE_KEY_NAMES);
        prefEdit.apply();
    }

    /**
     * Needs a non-empty set, since the final deleteCharAt removes the trailing comma; its only
     * caller adds an element first.
     */
    private static String concatenateWithCommas(Set<String> strings){
        StringBuilder sb = new StringBuilder();

        for (String str: strings) {
            sb.append(str + ",");
        }

        return new String(sb.deleteCharAt(sb.length() - 1));
    }

    private FeatureConfig getFeatureConfig(String featureKey) {
        // Looks up the prefixed key exactly as given, without normalising it.
        String config = preferences.getString(SdkManager.APP_FEATURE_KEY + featureKey, null);

        if (config != null) {
            try {
                // Returns null both when the entry is missing and when its JSON fails to parse, so
                // callers cannot tell these cases apart.
                return GlobalGson.INSTANCE.fromJson(config, FeatureConfig.class);
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        return null;
    }

    public MultipleSurveysConfig getMultipleSurveysConfig() {
        MultipleSurveysConfig multipleSurveysConfig = null;
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_MULTIPLE_SURVEYS);
        if (featureConfig != null) {
            // A stored feature entry overrides the default; when none exists or it is unreadable,
            // the default constructor's values are used.
            multipleSurveysConfig = new MultipleSurveysConfig(featureConfig);
        } else {
            // Use default config
            multipleSurveysConfig = new MultipleSurveysConfig();
        }
        return multipleSurveysConfig;
    }

    public RealTimeSurveysConfig getRealTimeSurveysConfig() {
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_RTSURVEYS);
        // Unlike most getters here, this one passes a possibly null FeatureConfig straight to the
        // constructor instead of choosing a default instance.
        return new RealTimeSurveysConfig(featureConfig);
    }

    public GeofencesConfig getGeofencesConfig() {
        GeofencesConfig geofencesConfig = null;
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_GEOFENCES_NAME);
        if (featureConfig != null) {
            geofencesConfig = new GeofencesConfig(featureConfig);
        } else {
            // Use default config
            geofencesConfig = new GeofencesConfig();
        }
        return geofencesConfig;
    }

    public ApproximateLocationsConfig getApproximateLocationsConfig() {
        ApproximateLocationsConfig approximateLocationsConfig;
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_APPROXIMATE_LOCATIONS);
        if (featureConfig != null) {
            approximateLocationsConfig = new ApproximateLocationsConfig(featureConfig);
        } else {
            // Use default config
            approximateLocationsConfig = new ApproximateLocationsConfig();
        }
        return approximateLocationsConfig;
    }

    public LocationPermissionCheckerConfig getLocationPermissionCheckerConfig() {
        LocationPermissionCheckerConfig locationPermissionCheckerConfig = null;
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_LP_CHECKER_NAME);
        if (featureConfig != null) {
            locationPermissionCheckerConfig = new LocationPermissionCheckerConfig(featureConfig);
        } else {
            // Use default config
            locationPermissionCheckerConfig = new LocationPermissionCheckerConfig();
        }
        return locationPermissionCheckerConfig;
    }

    public InsertTestSurveyConfig getInsertTestSurveyConfig() {
        InsertTestSurveyConfig insertTestSurveyConfig = null;
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_INSERT_TEST_SURVEY);
        if (featureConfig != null) {
            insertTestSurveyConfig = new InsertTestSurveyConfig(featureConfig);
        } else {
            // Use default config
            insertTestSurveyConfig = new InsertTestSurveyConfig();
        }
        return insertTestSurveyConfig;
    }

    public VisitDetectorTriggersConfig getVisitDetectorTriggersConfig() {
        VisitDetectorTriggersConfig visitDetectorTriggersConfig = null;
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_VISIT_DETECTOR_TRIGGERS);
        if (featureConfig != null) {
            visitDetectorTriggersConfig = new VisitDetectorTriggersConfig(featureConfig);
        } else {
            // Use default config
            visitDetectorTriggersConfig = new VisitDetectorTriggersConfig();
        }
        return visitDetectorTriggersConfig;
    }

    public ActivityTransitionConfig getActivityTransitionConfig() {
        ActivityTransitionConfig activityTransitionConfig = null;
        FeatureConfig featureConfig = getFeatureConfig(SdkManager.APP_FEATURE_ACTIVITY_TRANSITION);
        if (featureConfig != null) {
            activityTransitionConfig = new ActivityTransitionConfig(featureConfig);
        } else {
            // Use default config
            activityTransitionConfig = new ActivityTransitionConfig();
        }
        return activityTransitionConfig;
    }

    @Nullable
    public FCMConfig getFCMConfig() {
        // The FeatureConfig handed to the constructor may be null when the feature entry is
        // missing or unreadable.
        return new FCMConfig(getFeatureConfig(SdkManager.APP_FEATURE_FCM));
    }

    public TimeHelper getTimeHelper() {
        // Returns a new TimeHelper on each call; the start-time methods use it to read the current
        // time.
        return new TimeHelper();
    }

    private String getSenseName(String actualService) {
        return "Sense360" + actualService;
    }


}
