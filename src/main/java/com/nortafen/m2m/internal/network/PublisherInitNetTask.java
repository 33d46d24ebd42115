/*
 * Sends the publisher init request and applies the server's reply to the SDK's stored
 * configuration. The constructor reads the app's package metadata, and addExtraFields adds device,
 * Bluetooth, locale and user-property fields to the request body. onDataParsed writes server
 * values into M2MSvcConfig and GeofenceConfig, saves and applies them, then continues startup
 * through M2MServiceUtil.postInit2. On failure, notifyFailure stops the service config and reports
 * through postInitFailure2. The geofence config's hash is taken before parsing, so LocationManager
 * restarts only when those values actually changed.
 */
package com.nortafen.m2m.internal.network;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.nortafen.UserProperties;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublisherInitNetTask extends PostNetworkTask {

	public Context context;
	public String appName;
	public String appPackage;
	public String appVersionName;
	public String appVersionCode;
	/**
	 * The caller sets these before the request is built; if left unset they stay false and are
	 * sent as "0".
	 */
	public boolean localPushEnabled;
	public boolean geofencingEnabled;

	public PublisherInitNetTask(Context context) {
		this.context = context;

		// If the package lookup fails, the four app fields stay null, and org.json's put with a
		// null value drops those keys from the request.
		try {
			PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			this.appName = (String)pkgInfo.applicationInfo.loadLabel(context.getPackageManager());
			this.appPackage = pkgInfo.packageName;
			this.appVersionName = pkgInfo.versionName;
			this.appVersionCode = String.valueOf(pkgInfo.versionCode);
		} catch (PackageManager.NameNotFoundException ex) {
		}
	}

	/**
	 * Returns charge as a percentage from the sticky ACTION_BATTERY_CHANGED intent, which
	 * registerReceiver with a null receiver returns without registering anything. For example,
	 * level 45 and scale 100 give 45.0; -1.0 means the intent or either extra was missing.
	 */
	public static float getBatteryLevel(Context context) {
		int level = -1, scale = -1;
		Intent batteryStatus = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (batteryStatus != null) {
			level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		}

		return level == -1 || scale == -1 ? -1.0f : (level / (float)scale) * 100;
	}

	@Override
	public String getEndpointPath() {
		return "/publisher/init";
	}

	@Override
	public String getBaseHost() {
		return "service-api.example";
	}

    @Override
    public void onDataParsed(JSONObject data) throws JSONException {
        Log.sdkLog.info("sdk.M2M-Network", "parseJson() - Parsing json for Publisher Init: " + data.toString());

        // Stored in seconds on every parsed reply, even one with no config block.
        State.setInitTimestamp(context, System.currentTimeMillis() / 1000);
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(context.getApplicationContext());
        GeofenceConfig config2 = GeofenceConfig.load(context.getApplicationContext());
        int configurationHashBefore = config2.hashCode(); //we need to compare 'before' and 'after' values
        String temp;

        if (data.has("server_uuid")) {
            temp = data.optString("server_uuid", null);
            if (temp != null) {
                Log.debugLog.debug("sdk.M2M", "server_uuid:-" + temp);
                // The match ignores case, so only a different UUID is written; a missing or null
                // server_uuid leaves the stored one untouched.
                if (!temp.equalsIgnoreCase(State.getInstance().getServerUuid())) {
                    State.getInstance().setServerUuid(temp);
                }
            }
        }

        // Without a "config" block both configs stay as loaded and config2 is not persisted, so
        // its hash cannot change and no restart follows.
        if (data.has("config")) {
            JSONObject json = data.getJSONObject("config");

            // Server flags are ints and only 1 means true: "foreground": 0 or 2 both disable it,
            // while a missing key takes the default shown.
            config.setBeaconOptin(json.optInt("beacon_optin", 1) == 1);
            config.setForeground(json.optInt("foreground", 1) == 1);
            config.setBackground(json.optInt("background", 1) == 1);
            config.setDoRefreshDeviceToken(json.optInt("refresh_device_token", 0) == 1);
            config.setSessionTime(json.optInt("session_time", 15));
            config.setDecisionInterval(json.optInt("decision_interval", 5));
            config.setIBeaconCooldown(json.optInt("ibeacon_cooldown", 120));
            config.setFeralBeaconCooldown(json.optInt("feral_beacon_cooldown", 120));
            config.setMonitorSessionTime(json.optInt("monitor_session_time", 10));
            config.setMonitorSleepInterval(json.optInt("monitor_sleep_interval", 60));
            config.setMonitorMaxSleepInterval(json.optInt("monitor_max_sleep_interval", 180));
            config.setMonitorPercentageDecay(json.optInt("monitor_decay_percentage", 20));
            config.setMonitorExpireSeconds(json.optInt("monitor_expire_seconds", 30));
            config.setInitInterval(json.optInt("init_interval", 600));

            config.setDemoModeOn(json.optInt("demo_mode", 0) == 1);
            config.setWebviewDebugging(json.optInt("webview_debugging", 0) == 1);
            config.setEnableLocalPushes(json.optInt("local_push_optin", 1) == 1);

            config.setGeofencingEnabled(json.optInt("geofence_optin", 1) == 1);
            config.setGeofencingLocationFetchRetries(json.optInt("geofence_loc_refresh_retries", 1));

            // There is no default here, so a missing key sets 0, which is optInt's fallback.
            config.setRefreshLocationTimeout(json.optInt("beacon_location_refresh_timeout"));

            config.setWaitForReady(json.optInt("wait_for_ready", 0) == 1);

            config.setMoatEnabled(json.optInt("enable_moat", 0) == 1);
            config.setScanSyncEnabled(json.optInt("scan_sync_enabled", 1) == 1);
            config.setScheduledScanJobsEnabled(json.optInt("scheduled_scan_jobs_enabled", 0) == 1);
            config.setAndroidLScanningDisabled(json.optInt("android_l_scanning_disabled", 1) == 1);

            config.setLocationLogInterval(json.optInt("location_log_interval", 20 * 60));

            config.setLogRequestUrlRegex(json.optString("log_request_url_regex", "https?://(dt.adsafeprotected.com|px.moatads.com).*"));

            // The four built-in types always come first and the server's types are appended after
            // them; an empty or missing value still splits into one empty entry.
            String[] deviceLogTypes = json.optString("device_log_types", "").split(",");
            ArrayList<String> list = new ArrayList<String>();
            list.add("location-manager");
            list.add("geo-region-entry");
            list.add("geo-region-exit");
            list.add("log");
            for (String type : deviceLogTypes) {
                list.add(type);
            }

            config.setDeviceLogTypes(list);

            config.setAnalyticsProviders(json.optString("analytics", "none"));

            // Stored as raw JSON text; if abTests is absent, the previously saved string is kept.
            if (json.has("abTests")) {
                JSONArray abTestJson = json.getJSONArray("abTests");
                config.setAbTestsConfigJsonString(abTestJson.toString());
            }

            // geofencing related subconfig
            config2.normalSleep = json.optInt("geofence_normal_sleep", 300);
            // Distances arrive in feet and are stored as meters truncated to int; the speed bounds
            // below are converted from mph.
            config2.topOppsDistance = (int) LocationUtil.feetToMeters(json.optDouble("geofence_topopps_dist", 300));
            config2.desiredAccuracy = (int) LocationUtil.feetToMeters(json.optInt("geofence_desired_accuracy", 100));
            config2.desiredAccuracyTimeout = (int) json.optDouble("geofence_desired_accuracy_timeout", 10);
            config2.accuracyCheckEnabled = json.optInt("location_refresh_accuracy_check_enabled", 0) == 1;
            config2.locationUpdatePriority = json.optInt("location_update_priority", 102);
            config2.minDistanceLocationUpdate = json.optInt("min_distance_location_update", 1000);
            config2.smallestDisplacementLocationUpdate = json.optInt("smallest_displacement_location_update", 0);
            config2.expiryInterval = json.optInt("geofence_expiry_interval", 3600);
            config2.dwellTime = json.optInt("dwell_time", 0);
            config2.boundaryRegionRadius = json.optInt("boundary_region_radius", 500);
            config2.locationExitsEnabled = json.optInt("location_exits_enabled", 0) == 1;
            config2.fastestUpdateInterval = json.optInt("fastest_update_interval", 0);
            config2.alarmsOverLocationUpdate = json.optInt("alarms_over_location_update", 1) == 1;
            config2.speedBoundsLower = LocationUtil.mphToMetersPerSecond(json.optInt("geofence_speed_bounds_lower", 1));
            config2.speedBoundsUpper = LocationUtil.mphToMetersPerSecond(json.optInt("geofence_speed_bounds_upper", 10));
            config2.speedBoundsFlags = json.optInt("geofence_speed_bounds_flags", 0);
            config2.noMovementTolerance = json.optInt("geofence_no_movement_tolerance", 1);
            config2.notifyExpiryInterval = json.optInt("geofence_notify_expiry_interval", 43200);

            config2.persist();
        }
        if (data.has("instance")) {
            JSONObject json = data.getJSONObject("instance");
            Log.verbose("sdk.M2M-Network", "parseJson() - PublisherInit: Got instance object: " + json.toString());
            config.setInstanceId(json.optString("id"));
            config.setInstanceIdSignature(json.optString("signature"));
        }

        // When the key is present the stored list is replaced rather than merged, with each entry
        // upper-cased; when it is absent the old list is kept.
        if (data.has("proximity_uuids")) {
            JSONArray proximityUuids = data.getJSONArray("proximity_uuids");
            List<String> proxList = config.getProximityUuids();
            proxList.clear();
            for (int index = 0; index < proximityUuids.length(); index++) {
                String uuid = proximityUuids.getString(index);
                proxList.add(uuid.toUpperCase());
            }
        }

        // This runs whether or not a config block came, so instance and proximity changes are kept
        // even without one.
        config.save(context);
        config.applyConfig(context);

        Log.debugLog.debug("sdk.M2M", "Successful PublisherInit");

        // if the state of geofence config changed we only need to restart service if the service is up and running
        if ((configurationHashBefore != config2.hashCode()) && M2MBeaconMonitor.isInitialized()) {
            LocationManager.restartService(context);
        }

        // Startup continues only after the reply has been stored and applied.
        M2MServiceUtil.postInit2(context);
    }

    @Override
	public void notifyFailure(M2MError error) {
		// Base failure handling runs first; the config is then stopped through the app context
		// held by State rather than this task's context.
		super.notifyFailure(error);

		M2MSvcConfig config = M2MSvcConfig.loadOrCreate(State.getInstance().getAppContext());
		config.onServiceStop(State.getInstance().getAppContext());
		M2MServiceUtil.postInitFailure2(this.context);
	}


	@Override
	public JSONObject addExtraFields(JSONObject json) throws JSONException {

		json.put("platform", "android");
		int perm = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.BLUETOOTH);
		// Sent as the string "true" or "false", not as a JSON boolean.
		json.put("bluetooth_permission", String.valueOf(perm == PackageManager.PERMISSION_GRANTED));

		// bluetooth_enabled is sent only when permission is granted and the device has an adapter;
		// a SecurityException from isEnabled is reported as "false".
		if (perm == PackageManager.PERMISSION_GRANTED) {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter != null) {
				String enabled = "false";
				try {
					enabled = String.valueOf(adapter.isEnabled());
				} catch (SecurityException  ignored) {

				}

				json.put("bluetooth_enabled", enabled);
			}
		}

		// Enable local push OR not...
		json.put("enable_local_push",localPushEnabled? "1" : "0");
		json.put("geofencing_enabled", geofencingEnabled ? "1" : "0");
		json.put("app_name", this.appName);
		json.put("app_pkg", this.appPackage);
		json.put("app_build", this.appVersionName);
		json.put("app_rels", this.appVersionCode);

		// A BCP 47 tag, for example "en-US".
		String locale = Locale.getDefault().toLanguageTag();
		json.put("locale", locale);

		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		json.put("android_id", androidId);

		// User Properties...
		UserProperties publisherProperties = UserProperties.INSTANCE;
		// Without user properties the key is left out entirely instead of being sent empty.
		if (!publisherProperties.isNotEmpty()) {
			return json;
		}
		json.put("user_properties", publisherProperties.toJson());

		return json;
	}
}
