/*
 * Application entry point that sets up app-wide SDKs and tracks the foreground activity and
 * session timing. onCreate initializes Firebase, App Check and the push manager, then, only while
 * the device user is unlocked, starts the third-party SDKs, registers lifecycle callbacks, fetches
 * remote config, starts beacon monitoring and warms the server clock; device signals and Belnovio
 * start in every case. As its own lifecycle callback it records the current activity, saves a
 * timestamp on each pause and refreshes the user session on a resume past the timeout. Beacon
 * monitoring needs a member id, an unlocked user and remote config's scanSense; scanning also
 * needs location permissions.
 */
package com.teltelin.swagbucksmobile

import ai.belnovio.sdk.Belnovio
import ai.belnovio.sdk.BelnovioEnvironment
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.UserManager
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.work.Configuration
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.android.gms.tasks.Task
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2m.M2MListener
import com.nortafen.m2m.internal.data.M2MSvcConfig
import com.teltelin.core.shared.di.AppDispatchers
import com.teltelin.core.shared.di.ApplicationScope
import com.teltelin.core.shared.di.Dispatcher
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.MyWorkerFactory
import com.teltelin.swagbucksmobile.view.splash.SplashActivity
import com.rallelio.sdk.Button
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.AppCheckProviderFactory
import unnamed.AppsFlyerCampaignListener
import unnamed.AppsFlyerDeepLinkListener
import unnamed.AppsFlyerInit
import unnamed.BuildFlags
import unnamed.DeviceSignalProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.Firebase
import com.google.firebase.app
import unnamed.GimbalSdk
import timber.log.Timber
import com.google.firebase.installations.FirebaseInstallations
import com.teltelin.modules.shared.PreferencesStore
import unnamed.BrazeManager
import unnamed.RemoteConfigManager
import unnamed.ServerClock
import unnamed.UrlConfig
import java.io.IOException
import javax.inject.Inject

@HiltAndroidApp
open class SBmobileApplication : Hilt_SBmobileApplication(), Application.ActivityLifecycleCallbacks,
    Configuration.Provider {
    var isInitialized: Boolean = false

    var deepLink: Uri? = null
    var deepLinkParam: String? = null

    /** The HTTP log lines that di/FileLogger appends. */
    var logText: String = ""

    @Inject
    lateinit var workerFactory: MyWorkerFactory

    @Inject
    lateinit var appsFlyerDeepLinkListener: AppsFlyerDeepLinkListener

    @Inject
    lateinit var appsFlyerCustomConversionListener: AppsFlyerCampaignListener

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Inject
    lateinit var gimbalSdk: GimbalSdk

    @Inject
    lateinit var preferencesStore: PreferencesStore

    @Inject
    lateinit var pushNotificationManager: BrazeManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    @Inject
    lateinit var appCheckProviderFactory: AppCheckProviderFactory

    @Inject
    @ApplicationScope
    lateinit var appScope: CoroutineScope

    @Inject
    @Dispatcher(AppDispatchers.IO)
    lateinit var ioDispatcher: CoroutineDispatcher

    companion object {
        /**
         * Assigned at the very start of onCreate; reading it earlier throws because it is
         * lateinit, and only this class can reassign it.
         */
        @get:JvmName("instance") lateinit var instance: SBmobileApplication; private set

        @Synchronized
        fun getInstance(): SBmobileApplication = instance

        /** The application, as the push receiver asks for it. */
        fun application(): SBmobileApplication = instance

        /** Set when Home is opened from a tapped push. */
        var openedFromPush: Boolean = false
            private set

        fun setOpenedFromPush(openedFromPush: Boolean) {
            this.openedFromPush = openedFromPush
        }

        /**
         * Whether the signed-in member is a minor, and whether the app runs as the Swagbucks brand:
         * a push's gift-card link is not opened for a minor of another brand (OfferLauncher).
         */
        @JvmStatic var isMinor: Boolean = false
        @JvmStatic var isSwagbucks: Boolean = true

        /** Whether one of the app's activities is started (the process lifecycle). */
        fun isAppInForeground(): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)


        /**
         * Completion callback for the Firebase installation id task: on success the id is logged
         * and kept in AppConstants.FIREBASE_INSTANCE_ID, on failure only a debug line is logged
         * and the stored value stays as it was.
         */
        fun logFirebaseInstanceId(resp: Task<String>) {
            if (resp.isSuccessful) {
                val id = resp.result
                Timber.tag("Firebase").i("App Instance ID: %s", resp.result)
                AppConstants.FIREBASE_INSTANCE_ID = id as String
            } else {
                Timber.tag("Firebase").d("Unable to get App Instance ID")
            }
        }

        /**
         * Looper.prepare throws if the calling thread already has a looper, and Looper.loop does
         * not return while the looper runs, so this needs its own thread; Button is configured
         * only when the BUTTON feature is on.
         */
        fun initButtonSdk(context: SBmobileApplication) {
            Looper.prepare()
            if (FeatureFlag.hasFeature(Features.BUTTON)) {
                Button.configure(context.applicationContext, "YOUR_BUTTON_APP_ID")
            }

            Looper.loop()
        }
    }

    /**
     * Only engagementReceived adds behavior, stopping beacon monitoring unless the splash screen
     * is the current activity; the other overrides just call the base class.
     */
    private val m2mListener: M2MListener = object : M2MListener() {
        override fun onDetection(json: JSONObject) {
            super.onDetection(json)
        }

        override fun onM2mDecisionWithData(json: JSONObject) {
            super.onM2mDecisionWithData(json)
        }

        override fun engagementReceived() {
            if (currentActivity !is SplashActivity) stopBeaconMonitoring()
        }

        override fun onAvailableOpps(json: JSONObject) {
            super.onAvailableOpps(json)
        }

        override fun onError(json: JSONObject) {
            super.onError(json)
        }
    }

    /**
     * Set from onActivityCreated, onActivityStarted and onActivityResumed, which are registered
     * only in onCreate's unlocked branch.
     */
    var currentActivity: Activity? = null
        private set

    /** The app's stored preferences (token, member id). */
    fun getPreferences(): AppPreferenceManager = preferenceManager

    /**
     * Whether the time since the last saved session timestamp has reached the session timeout.
     */
    val isSessionExpired: Boolean
        get() {
            // Example: a timestamp saved on pause at 1,000,000 and now at 1,000,000 plus
            // SESSION_TIMEOUT_MILLIS gives a difference equal to the timeout, so the session
            // counts as expired.
            val userSessionTimeStamp = preferenceManager.getLong("user_session_timestamp")
            val currentTimeStamp = System.currentTimeMillis()
            val timeStampDiff = currentTimeStamp - userSessionTimeStamp
            return timeStampDiff >= UrlConfig.SESSION_TIMEOUT_MILLIS
        }

    fun initAppsFlyer() {
        // Skipped entirely when the APPSFLYER feature is off; the member id passed on is whatever
        // is stored at that moment.
        if (!FeatureFlag.hasFeature(Features.APPSFLYER)) return

        AppsFlyerInit.init(this, preferenceManager.getString("member_id_key"), appsFlyerDeepLinkListener, appsFlyerCustomConversionListener)
    }

    /**
     * Read by WorkManager when it initializes on demand through Configuration.Provider; workers
     * come from the injected factory, which Hilt fills in during super.onCreate, and only errors
     * are logged.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.ERROR)
            .build()

    fun fetchFirebaseInstanceId() {
        FirebaseApp.initializeApp(applicationContext)
        // FirebaseApp.initializeApp is repeated here so this method also works when called outside
        // onCreate.
        FirebaseInstallations.getInstance(Firebase.app).id.addOnCompleteListener { res ->
            logFirebaseInstanceId(res)
        }
    }

    override fun onCreate() {
        // Set before super.onCreate; the @Inject fields are filled in by the Hilt base class's
        // onCreate, so they are used only after that call.
        instance = this
        super.onCreate()

        // Set up Firebase and install the App Check provider
        FirebaseApp.initializeApp(applicationContext)

        // Firebase.app needs the default FirebaseApp initialized just above, so this order must
        // hold.
        FirebaseAppCheck.getInstance(Firebase.app)
            .installAppCheckProviderFactory(appCheckProviderFactory)

        // Initialize Push Notification Manager
        pushNotificationManager.initialize()

        // Most of the setup needs the user to be unlocked
        if (isUserUnlocked(this)) {
            gimbalSdk.start()
                .onSuccess { Timber.i("Gimbal SDK initialized successfully") }
                .onFailure { Timber.d("Gimbal SDK initialization failed: $it") }
            // initButtonSdk stays in Looper.loop, so it gets a dedicated thread instead of the
            // main thread.
            Thread { initButtonSdk(this) }.start()
            DeviceUtils.updateDeviceDetails(this)
            // Registering only here means currentActivity and the session timestamps are tracked
            // only when the user was unlocked at startup.
            registerActivityLifecycleCallbacks(this)

            // Braze Lifecycle Callback
            val brazeActivityLifecycleCallbackListener = BrazeActivityLifecycleCallbackListener()
            registerActivityLifecycleCallbacks(brazeActivityLifecycleCallbackListener)

            initAppsFlyer()

            // Launches asynchronously; startBeaconMonitoring below reads getConfig().scanSense
            // without waiting for this fetch.
            initializeRemoteConfig()
            fetchFirebaseInstanceId()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    // From API 28 WebView may not share its data directory between processes, so
                    // each process other than the main one, whose name equals the package name,
                    // gets its own suffix before it uses WebView.
                    val processName = getProcessName()
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                } catch (e: Exception) {
                    Timber.d("Failed to set WebView data directory suffix:$e")
                    e.printStackTrace()
                }
            }
            startBeaconMonitoring()
            AppUtility.handleGMSException()
            // Warm the clock in the background; I/O failures are ignored
            appScope.launch(ioDispatcher) {
                try {
                    ServerClock.cache().flush()
                } catch (_: IOException) {
                }
            }
        } else {
            Timber.tag("SBmobileApplication")
                .d("User is locked, SharedPreferences access is not allowed.")
        }

        // Preferences are written only for an unlocked user; the calls after them run even for a locked user.
        if (isUserUnlocked(this)) {
            // Resets LAST_SWAGUPS_CHECK to 0 and stores the WebView default user agent on every
            // launch where preferences can be written.
            preferenceManager.save("LAST_SWAGUPS_CHECK", 0L)
            preferenceManager.save("pref_key_user_agent", WebSettings.getDefaultUserAgent(applicationContext))
        }
        // These two calls run whether or not the user is unlocked.
        deviceSignalProvider.initialize()
        initBelnovio()
    }

    /**
     * False during direct boot before the first unlock, when credential-protected storage such as
     * regular SharedPreferences cannot be read.
     */
    fun isUserUnlocked(context: Context): Boolean {
        val userManager = context.getSystemService(USER_SERVICE) as UserManager
        return userManager.isUserUnlocked
    }

    fun initBelnovio() {
        // Prod builds use the production environment, all others the sandbox.
        val environment = if (BuildFlags.isProd) BelnovioEnvironment.Prod else BelnovioEnvironment.Sandbox
        Belnovio.init(
            this,
            environment,
            "YOUR_BELNOVIO_PROJECT_ID",
            true
        )
    }

    /**
     * Fetches only when the TEMP_CAPACITOR_REMOTE_CONFIG feature is on; the returned Job lets a
     * caller wait for or cancel the fetch.
     */
    fun initializeRemoteConfig(): Job = appScope.launch(context = ioDispatcher) {
        if (FeatureFlag.hasFeature(Features.TEMP_CAPACITOR_REMOTE_CONFIG)) {
            remoteConfigManager.fetchConfig()
        }
    }

    /** The location services of a signed-in member: the beacon monitoring (home screen start). */
    fun initLocationServices() = startBeaconMonitoring()

    /** After a location permission changed: scanning starts when it is now allowed. */
    fun refreshLocationServices() = startBeaconScanning()

    /** Starts the Sense360 SDK for the signed-in member (after location was granted). */
    fun launchSense360SdK() {
        com.teltelin.swagbucksmobile.view.ads.gimbal.sense360.SwagbucksSense360.startSense(this, preferenceManager.getString("member_id_key"))
    }

    fun startBeaconMonitoring() {
        val memberId = preferenceManager.getString("member_id_key")

        // Returns without doing anything for a signed-out member (null or blank id), a locked
        // user, or when remote config turns scanSense off.
        if (memberId.isNullOrBlank()) return
        if (!isUserUnlocked(this) || !remoteConfigManager.getConfig().scanSense) return
        M2MBeaconMonitor.initApplicationWithListener(
            this,
            "YOUR_INMARKET_APP_TOKEN",
            m2mListener
        )

        // Tags beacon data with the member id, read from preferences again, and enables tracking
        // and beacon opt-in before scanning starts.
        M2MBeaconMonitor.setPublisherUserId(preferenceManager.getString("member_id_key"))
        M2MBeaconMonitor.setTrackingEnabled(true)
        M2MSvcConfig.getInstance().setBeaconOptin(true)
        M2MBeaconMonitor.setConfigInt(R.drawable.app_icon_white)
        M2MBeaconMonitor.setUserMetadata("com.teltelin.swagbucksmobile.ONE")
        startBeaconScanning()
    }

    fun startBeaconScanning() {
        // Starts the default service only when scanSense is on and all location permissions are
        // granted; otherwise nothing happens and it can be called again, as
        // refreshLocationServices does after a permission change.
        if (remoteConfigManager.getConfig().scanSense) {
            if (M2MBeaconMonitor.hasAllLocationPermissions(this)) {
                M2MBeaconMonitor.startServiceDefault()
            }
        }
    }

    fun stopBeaconMonitoring() {
        // Does nothing before the monitor is initialized; the service is stopped only if running,
        // and tracking is turned off either way.
        if (!M2MBeaconMonitor.isInitialized()) return
        if (M2MBeaconMonitor.isStarted()) M2MBeaconMonitor.stopService(this)
        M2MBeaconMonitor.setTrackingEnabled(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Each resume after a pause that lasted at least the session timeout calls
        // updateUserSession; the timestamp compared is the one saved in onActivityPaused.
        if (isSessionExpired) {
            preferenceManager.updateUserSession()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Saved on every pause, so the gap measured by isSessionExpired runs from the last time
        // any activity left the foreground.
        preferenceManager.save("user_session_timestamp", System.currentTimeMillis())
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
