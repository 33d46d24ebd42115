/*
 * Answers questions about the device and app environment for the rest of the library: Play
 * services presence and version, Wi-Fi and network state, location providers and permission level,
 * battery, power saving, standby bucket, TV mode and active notifications, plus a persistent
 * random user id. Every query goes through the held QuinoaContext for the Android context, system
 * services and preferences, so a different wrapper changes where all answers come from. Most
 * probes catch exceptions, log through the tracer and return a fallback such as false, -1 or 0
 * rather than throwing. The two id methods read and write one shared preferences file under the
 * key "senseUserId".
 */
package com.talvato.android.quinoa.lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;

import java.util.UUID;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.RequiresPermission;

public class DeviceServices {

    private static final Tracer TRACER = new Tracer("DeviceServices");

    private QuinoaContext quinoaContext;

    /**
     * getLocationPermission joins these labels into strings such as "Always, Precise" or "While,
     * Approximate"; DENY is returned alone with no suffix.
     */
    private static final String ALWAYS = "Always";
    private static final String WHILE = "While";
    private static final String DENY = "Deny";
    private static final String PRECISE = ", Precise";
    private static final String APPROX = ", Approximate";
    /**
     * Scales the level/scale fraction to a percentage in getBatteryLevel.
     */
    private static final float ONE_HUNDRED_PERCENT = 100.0F;

    public DeviceServices(QuinoaContext context) {
        this.quinoaContext = context;
    }

    /**
     * Checks only the permission the current mode needs: coarse when the approximate-locations
     * setting is enabled, fine otherwise.
     */
    public static boolean isLocationPermissionGranted(SdkManager sdkManager, PermissionChecker permissionChecker, QuinoaContext quinoaContext) {
        if (sdkManager.getApproximateLocationsConfig().getApproximateLocationsSettings().isEnabled()) {
            return permissionChecker.isCoarseLocationGranted(quinoaContext.getContext());
        } else {
            return permissionChecker.isFineLocationGranted(quinoaContext.getContext());
        }
    }

    /**
     * True only when Play services reports SUCCESS. Any other status gives false, as does a thrown
     * Exception, which is logged as a warning. A NoSuchMethodError also gives false; it is an
     * Error and would escape the Exception catch, so it gets its own catch and is wrapped in an
     * Exception to be traced as an error.
     */
    public boolean isGooglePlayServicesAvailable() {
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(quinoaContext.getContext())
                    == ConnectionResult.SUCCESS) {
                return true;
            }

        } catch (Exception e) {
            TRACER.traceWarning("Is Google Play Services available failed", e);
        } catch (NoSuchMethodError e) {
            TRACER.traceError(new Exception(e));
        }
        return false;
    }

    /**
     * Reads the installed versionCode of the Play services package; -1 means that package is not
     * installed.
     */
    public int getGooglePlayServicesVersion() {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = quinoaContext.getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            TRACER.traceError(e);
        }

        return versionCode;
    }

    /**
     * Creates the id lazily: a missing or empty stored value makes a fresh UUID that is saved and
     * returned. Later calls return that same value until generateAndSaveSenseId replaces it.
     */
    public String getSenseId() {
        SharedPreferences prefs = quinoaContext.getMultiProcessSharedPreferences("SenseUser");
        String senseId = prefs.getString("senseUserId", null);
        if (TextUtils.isEmpty(senseId)) {
            return createAndStoreNewUserId(prefs);
        }
        return senseId;
    }

    /**
     * Always replaces the stored id with a new one, discarding the previous value.
     */
    public String generateAndSaveSenseId() {
        SharedPreferences prefs = quinoaContext.getMultiProcessSharedPreferences("SenseUser");
        return createAndStoreNewUserId(prefs);
    }

    /**
     * apply() writes asynchronously, so the caller gets the new id back without waiting for the
     * write.
     */
    private String createAndStoreNewUserId(SharedPreferences sharedPrefs) {
        String userId = UUID.randomUUID().toString();
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putString("senseUserId", userId);

        prefsEditor.apply();
        return userId;
    }

    @RequiresPermission("android.permission.ACCESS_WIFI_STATE")
    public boolean isWifiEnabled() {
        try {
            WifiManager wifiManager = quinoaContext.getWifiManager();
            return wifiManager.isWifiEnabled();
        } catch (Exception e) {
            TRACER.traceWarning("Error retrieving Wifi enabled status", e);
            return false;
        }
    }

    /**
     * Reports the connected state of the Wi-Fi network. A SecurityException answers true, so a
     * missing network-state permission counts as connected. Any other exception gives false,
     * including the one thrown when no Wi-Fi NetworkInfo exists; a null ConnectivityManager also
     * gives false.
     */
    public boolean isWifiConnected() {
        try {
            ConnectivityManager connectivityManager = quinoaContext.getConnectivityManager();
            if (connectivityManager != null) {
                NetworkInfo networkInfo =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                return networkInfo.isConnected();
            }
        } catch (SecurityException e) {
            TRACER.trace("ACCESS_NETWORK_STATE permission is missing in AndroidManifest.xml");
            return true;
        } catch (Exception e) {
            TRACER.trace("Error retrieving Wifi status");
        }
        return false;
    }

    /**
     * Unlike isWifiConnected, this looks at the active network and is true only when that
     * network's type is Wi-Fi; no active network gives false.
     */
    public boolean isWifiConnectedToAp() {
        try {
            ConnectivityManager connectivityManager = quinoaContext.getConnectivityManager();
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            return (networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            TRACER.traceWarning("Error retrieving Wifi AP status", e);
        }

        return false;
    }

    /**
     * Builds the label from two checks: the background grant picks Always over While, then fine
     * adds Precise, else coarse adds Approximate. With neither fine nor coarse the result is just
     * Deny, whatever the background answer. For example, background granted with only coarse gives
     * "Always, Approximate".
     */
    public String getLocationPermission(PermissionChecker permissionChecker) {
        String permission = permissionChecker.isBackgroundLocationGranted(quinoaContext.getContext()) ? ALWAYS : WHILE;
        String approximateOrPrecise = "";

        if (permissionChecker.isFineLocationGranted(quinoaContext.getContext())) {
            approximateOrPrecise += PRECISE;
        } else if (permissionChecker.isCoarseLocationGranted(quinoaContext.getContext())) {
            approximateOrPrecise += APPROX;
        } else {
            permission = DENY;
        }

        return permission + approximateOrPrecise;
    }

    /**
     * False when the network provider is disabled or the LocationManager call throws.
     */
    public boolean isNetworkLocationProviderEnabled() {
        try {
            LocationManager locationManager = quinoaContext.getLocationManager();
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            TRACER.traceWarning("Is network location enabled failed", e);
        }

        return false;
    }

    /**
     * Same pattern as the network check, but for the GPS provider.
     */
    public boolean isGpsEnabled() {
        try {
            LocationManager locationManager = quinoaContext.getLocationManager();
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            TRACER.traceWarning("Is Gps enabled failed", e);
        }
        return false;
    }

    public boolean isAndroidTV() {
        UiModeManager uiModeManager = (UiModeManager) quinoaContext.getContext().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Public and marked for testing so the PowerManager used by isBatteryPowerSaving can be
     * stubbed.
     */
    public @VisibleForTesting
    PowerManager getPowerManager() {
        return  (PowerManager) quinoaContext.getContext().getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Reports only the fine-location grant, whereas isLocationPermissionGranted follows the
     * approximate-locations setting.
     */
    public boolean getLocationPermissionBoolean(PermissionChecker permissionChecker) {
        return permissionChecker.isFineLocationGranted(quinoaContext.getContext());
    }

    /**
     * A missing airplane-mode setting defaults to 0, meaning off; any non-zero value counts as on.
     */
    public boolean isAirplaneMode() {
        return (Settings.Global.getInt(quinoaContext.getContext().getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
    }

    /**
     * Needs an active network that is both available and connected. The active network info is
     * fetched anew for each check.
     */
    public boolean isConnectionValid() {
        ConnectivityManager cm = quinoaContext.getConnectivityManager();
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Passing a null receiver reads the last sticky battery broadcast without registering
     * anything. Example: level 45 on scale 50 gives 45 / 50 * 100 = 90.0. A missing level or scale
     * extra gives -1.0.
     */
    public float getBatteryLevel() {
        Intent batteryIntent =
                quinoaContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return -1.0f;
        } else {
            return (float) level / (float) scale * ONE_HUNDRED_PERCENT;
        }
    }

    /**
     * Reading LOCATION_MODE without a default throws SettingNotFoundException when the setting is
     * absent; that and any other failure count as disabled.
     */
    public boolean isLocationServicesEnabled() {
        try {
            return Settings.Secure.getInt(quinoaContext.getContext().getContentResolver(),
                    Settings.Secure.LOCATION_MODE)
                    != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Exception e) {
            TRACER.traceWarning("Is location services enabled failed", e);
        }

        return false;
    }

    /**
     * False when no PowerManager is available.
     */
    public boolean isBatteryPowerSaving() {
        PowerManager powerManager = getPowerManager();
        if (powerManager != null) {
            return powerManager.isPowerSaveMode();
        }

        return false;
    }

    public int getTargetSdkVersion() {
        return quinoaContext.getContext().getApplicationInfo().targetSdkVersion;
    }

    /**
     * Standby buckets are queried only from Android P onward and only when the usage stats service
     * exists.
     */
    public int determineAppStandbyBucket() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            UsageStatsManager stats = (UsageStatsManager) quinoaContext.getSystemService(
                    Context.USAGE_STATS_SERVICE);

            if(stats != null) {
                return stats.getAppStandbyBucket();
            }
        }
        // 0 means the bucket could not be determined
        return 0;
    }

    /**
     * Scans this app's active notifications for the given id. If several match, the last one in
     * the array wins; null means none with that id is showing.
     */
    public Notification getNotification(int sdkNotificationId) {
        StatusBarNotification[] sbn = getNotificationManager().getActiveNotifications();
        Notification sdkNotification = null;
        for (StatusBarNotification statusBarNotification: sbn){
            if (statusBarNotification.getId() == sdkNotificationId) {
                sdkNotification = statusBarNotification.getNotification();
            }
        }
        return sdkNotification;
    }

    private NotificationManager getNotificationManager() {
        return quinoaContext.getNotificationManager();
    }
}
