/*
 * Wraps one Android Context and hands out what the library needs from it: system services, Play
 * services clients, WorkManager, intents and pending intents, preferences, file paths and package
 * metadata. Other classes such as DeviceServices take this wrapper instead of a raw Context.
 * Several getters build a new helper or manager on every call instead of caching it. Lookups that
 * can fail mostly log through the tracer and return null or a fallback value. Preference access
 * goes through a manifest meta-data flag that picks between a multi-process store and ordinary
 * private preferences. Equality and hashing follow the wrapped Context.
 */
package com.talvato.android.quinoa.lib;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.geofences.GeofenceCalculator;
import com.talvato.android.quinoa.lib.geofences.GeofenceHelper;
import com.talvato.android.quinoa.lib.geofences.GeofenceManager;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;
import com.talvato.android.quinoa.lib.preferences.MultiProcessSharedPreferences;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.io.File;
import java.util.Date;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.annotation.RequiresApi;
import androidx.work.WorkManager;

public class QuinoaContext {

    private static final Tracer TRACER = new Tracer(QuinoaContext.class.getSimpleName());

    /**
     * This is the only state; every method reads it, and equals and hashCode compare it.
     */
    private Context context;

    public QuinoaContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }

    /**
     * Returns null instead of throwing when the service lookup fails, so callers must null-check
     * the result.
     */
    public ConnectivityManager getConnectivityManager() {
        try {
            return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            TRACER.trace("Error retrieving Wifi status");
            return null;
        }
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The Wi-Fi service is taken from the application context rather than the wrapped one, so the
     * manager does not hold on to a shorter-lived context such as an Activity.
     */
    public WifiManager getWifiManager() {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Each call builds a new helper around this wrapper; the same holds for the user data and SDK
     * managers below.
     */
    public SensorHelper getSensorHelper() {
        return new SensorHelper(this);
    }

    public AlarmManager getAlarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Assembles a manager from a fresh GeofencingClient, the shared event logger singleton and a
     * new calculator. Any exception while building these is traced and yields null.
     */
    public GeofenceManager getGeofenceManager() {
        try {
            GeofencingClient geofencingClient = LocationServices.getGeofencingClient(getContext());
            GeofenceHelper geofenceHelper = new GeofenceHelper(geofencingClient, GeneralEventLogger.INSTANCE);
            return new GeofenceManager(this, geofenceHelper, new GeofenceCalculator());
        } catch (Exception e) {
            TRACER.trace("Error while getting GeofenceManager");
            return null;
        }
    }

    public UserDataManager getUserDataManager() {
        return new UserDataManager(this);
    }

    public SdkManager getSdkManager() {
        return new SdkManager(this);
    }

    /**
     * Passes getGeofenceManager's result, which may be null, into the new manager; an exception
     * during construction yields null.
     */
    public PersonalizedPlacesManager getPersonalizedPlacesManager() {
        try {
            return new PersonalizedPlacesManager(this, getGeofenceManager());

        } catch (Exception e) {
            TRACER.trace("Error while getting PersonalizedPlacesManager");
            return null;
        }
    }

    public LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * No channel id is set on this builder. On Android O and later a notification needs one, for
     * example a channel made by createNotificationChannel.
     */
    public NotificationCompat.Builder createNotificationBuilder() {
        return new NotificationCompat.Builder(context);
    }

    public NotificationManagerCompat getNotificationManagerCompat() {
        return NotificationManagerCompat.from(context);
    }

    /**
     * Creates a low-importance channel with sound, lights and vibration all off, so notifications
     * posted to it stay silent. Creating a channel with an id that already exists updates its name
     * instead of adding a second channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(String notificationChannelId, String notificationChannelName) {

        String name = notificationChannelName;
        String id = notificationChannelId;

        NotificationManager notificationManager = getNotificationManager();
        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        mChannel.setSound(null, null);
        mChannel.enableLights(false);
        mChannel.enableVibration(false);
        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means this overload returns the same PendingIntent
     * for a given service class each time, with its extras replaced by the latest ones.
     * FLAG_MUTABLE lets the sender fill in extras when it fires.
     */
    public PendingIntent createPendingIntent(Class<?> className) {
        return PendingIntent.getService(context, 0, createIntent(className), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public Intent createIntent(Class<?> className) {
        return new Intent(context, className);
    }

    /**
     * The downloadId is used as the request code, which keeps pending intents with otherwise equal
     * intents apart. For example, ids 1 and 2 give two distinct entries.
     */
    public PendingIntent createPendingIntent(Intent intent, int downloadId) {
        return PendingIntent.getService(context, downloadId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * The request code is always 0, so broadcast pending intents are told apart only by their
     * intent's action, data, type, component and categories. Extras do not distinguish them.
     */
    public PendingIntent createBroadcastPendingIntent(Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    /**
     * The default flags match the service variants: update an existing match's extras and allow
     * mutation.
     */
    public PendingIntent createBroadcastPendingIntent(Intent intent) {
        return createBroadcastPendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
    public Intent createIntent(String name){
        return new Intent(name);
    }

    public void startService(Intent intent) {
        context.startService(intent);
    }

    public void sendBroadcast(Intent intent) {
        context.sendBroadcast(intent);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /**
     * Returns the current sticky intent for the filter, if any. A null receiver only reads it, as
     * getBatteryLevel does.
     */
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter);
    }

    /**
     * The default store goes through the same multi-process decision as any named store, under a
     * fixed name.
     */
    public SharedPreferences getDefaultSharedPreferences() {
        return getMultiProcessSharedPreferences("sense360_default");
    }

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    public SharedPreferences getSharedPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The "com.talvato.multiprocess" meta-data flag decides the backend: true gives the
     * multi-process wrapper, absent or false gives the ordinary private store.
     */
    public SharedPreferences getMultiProcessSharedPreferences(String name) {
        // The meta-data is fetched from the package manager on every call rather than cached. A
        // null bundle from a failed lookup falls back to the private store.
        Bundle bundle = getApplicationMetaData();

        if (bundle != null && bundle.getBoolean("com.talvato.multiprocess")) {
            return new MultiProcessSharedPreferences(context, name);
        } else {
            return getSharedPreferences(name);
        }
    }

    public String getPlatformVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Appends the event type's local directory to the SDK files path, which already ends in a
     * slash. For example, this gives <filesDir>/<sdk folder>/ followed by that directory name.
     */
    public File getEventDirectory(EventItemTypes eventType) {
        return new File(getFilesDirectoryPath() + eventType.getLocalDirectory());
    }

    /**
     * The path always ends with a slash. Nothing here creates the folder.
     */
    public String getFilesDirectoryPath() {
        return context.getFilesDir().getAbsolutePath() + "/sense360/";
    }

    /**
     * Uses the package name from the application info as the app id.
     */
    public String getAppId() {
        return getApplicationInfo().packageName;
    }

    public String getAppName() {
        ApplicationInfo applicationInfo = getApplicationInfo();

        int labelId = applicationInfo.labelRes;
        // A label resource id of 0 means no resource, so the package manager's label is used
        // (the non-localized label, or the package name when there is none).
        return labelId == 0? String.valueOf(context.getPackageManager().getApplicationLabel(applicationInfo)) : context.getString(labelId);
    }

    public ApplicationInfo getApplicationInfo() {
        return context.getApplicationInfo();
    }

    /**
     * Returns null when the package lookup fails. Reading from the null PackageInfo throws a
     * NullPointerException, which is caught and traced rather than checked in advance.
     */
    @Nullable
    public ApplicationInfo getApplicationInfo(int flags) {
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = getPackageInfo(flags);
        try {
            applicationInfo = packageInfo.applicationInfo;
        } catch (NullPointerException e) {
            TRACER.trace("Error while getting ApplicationInfo");

        }
        return applicationInfo;
    }

    /**
     * An empty string when the app's own package cannot be found.
     */
    public String getAppVersion() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo != null? packageInfo.versionName : "";
    }

    /**
     * -1 when the app's own package cannot be found.
     */
    public int getAppVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo != null? packageInfo.versionCode : -1;
    }

    /**
     * Reports the library's own version code from BuildConfig, not the host app's.
     */
    public int getSdkVersion() {
        return BuildConfig.VERSION_CODE;
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Asks for application info with GET_META_DATA, because metaData is only filled in when that
     * flag is given. A failed lookup and an app without meta-data both give null.
     */
    @Nullable
    public Bundle getApplicationMetaData() {
        ApplicationInfo applicationInfo = getApplicationInfo(PackageManager.GET_META_DATA);
        Bundle bundle = null;
        try {
            bundle = applicationInfo.metaData;
        } catch (NullPointerException e) {
            TRACER.traceWarning("Failed to load meta-data:", e);
        }
        return bundle;
    }

    /**
     * The overload without flags asks for plain package info. Both overloads return null on
     * NameNotFoundException.
     */
    @Nullable
    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            TRACER.trace("Error while getting PackageInfo");
        }
        return packageInfo;
    }

    @Nullable
    public PackageInfo getPackageInfo(int flag) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flag);
        } catch (PackageManager.NameNotFoundException e) {
            TRACER.trace("Error while getting PackageInfo");
        }
        return packageInfo;
    }

    /**
     * Null when the app has no launcher activity or the lookup throws.
     */
    @Nullable
    public Intent getLaunchIntentForApp() {
        Intent launchIntent = null;
        try {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } catch (Exception e) {
            TRACER.trace("Error while getting Launcher intent");

        }
        return launchIntent;
    }

    public FusedLocationProviderClient getFusedLocationProviderClient() {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    public Resources getResources() {
        return context.getResources();
    }

    /**
     * Adds each given API to a fresh builder before build(); with no arguments the client has no
     * APIs added.
     */
    public GoogleApiClient buildGoogleApiClient(Api... otherApis) {
        GoogleApiClient.Builder builder = createGoogleApiClientBuilder();

        for (Api api : otherApis) {
            builder.addApi(api);
        }

        return builder.build();
    }

    public GoogleApiClient.Builder createGoogleApiClientBuilder() {
        return new GoogleApiClient.Builder(context);
    }

    /**
     * Returns the shared singleton, unlike the manager getters that construct new objects.
     */
    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    public WorkManager getWorkManager() {
        return WorkManager.getInstance(context);
    }

    public JobScheduler getJobScheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public GcmNetworkManager getGcmNetworkManager() {
        return GcmNetworkManager.getInstance(context);
    }

    public TelephonyManager getTelephonyManager() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public ActivityRecognitionClient getActivityRecognitionClient() {
        return ActivityRecognition.getClient(context);
    }

    /**
     * Two wrappers are equal when they wrap equal Contexts, and two null contexts also count as
     * equal. hashCode mirrors this, using 0 for null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuinoaContext that = (QuinoaContext) o;

        return context != null ? context.equals(that.context) : that.context == null;
    }

    @Override
    public int hashCode() {
        return context != null ? context.hashCode() : 0;
    }
}
