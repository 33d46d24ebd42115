/*
 * Runs the user through a queue of runtime-permission screens and then sends them on to the home
 * or scan screen. On creation it builds that queue from the permission types passed in the intent.
 * It keeps only types declared in the manifest and not yet recorded as shown in preferences, then
 * records all passed types as shown. A Compose NavHost shows one destination per permission.
 * Tapping a screen starts a coroutine that suspends in requestPermissions until the
 * activity-result callback resumes it with Granted, Declined or NeverAsk. The matching handler
 * then logs analytics or saves preferences. Every outcome pops the next type from the shared
 * mutable list. When the list is empty, the activity optionally schedules a permissions-upload
 * worker and leaves.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.utils.analytics.logPermissionAuthorizionChangeEvent
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.AnalyticsService
import timber.log.Timber as Logger
import unnamed.PermissionComponent
import unnamed.PermissionType
import unnamed.BrazeManager

/**
 * Hilt injects the lateinit fields below during super.onCreate, so nothing may read them before
 * that call returns.
 */
@AndroidEntryPoint
class BothPermissionActivity : Hilt_BothPermissionActivity() {

    /**
     * Read from the intent in onCreate; when true, navigateToHome adds an extra that selects the
     * answer tab in HomeActivity.
     */
    var isFromAnswerTab = false
    /**
     * Read from the intent in onCreate; when the queue runs out it decides between navigateToScan
     * and navigateToHome.
     */
    var isFromScanAndEarnTab = false

    @Inject
    lateinit var denyPermission: DenyPermissionAlertMsg

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var pushNotificationManager: BrazeManager

    // --- Logic State ---
    private var permissionContinuation: CancellableContinuation<PermissionResult>? = null
    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. Its callback turns the result map into a PermissionResult and resumes
     * whichever coroutine is stored in permissionContinuation.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionsResult(this, permissions) }

    companion object {
        /**
         * Intent extra holding a serializable List<PermissionType>, read by
         * getRequestedPermissions.
         */
        const val bundleListPermissionsKey = "BUNDLE_LIST_PERMISSIONS"
        const val isFromAnswerTabKey = "IS_FROM_ANSWER_TAB"
        const val isFromScanAndEarnTabKey = "IS_FROM_SCAN_AND_EARN_TAB"

        /**
         * Returns every permission string this app's package declares. The result can be null when
         * the platform reports no requested permissions, and it is an empty array if the package
         * lookup fails.
         */
        fun getManifestPermissions(context: Context): Array<String>? {
            val packageName = context.packageName
            return try {
                val pInfo = context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
                )
                // PackageInfo.requestedPermissions is null when the manifest declares no
                // uses-permission entries; callers treat null as an empty list.
                pInfo.requestedPermissions

            } catch (e: PackageManager.NameNotFoundException) {
                Logger.e("API CHANGE DETECTED :$e")
                emptyArray()
            }
        }

        /**
         * Each call removes the head of the shared list to use as the start destination. If the
         * list is already empty it falls back to the notifications screen.
         */
        @Composable
        fun PermissionsScreenContent(activity: BothPermissionActivity,listPermissionTypes: ArrayList<PermissionType>) {
            val scope = rememberCoroutineScope()
            val navController = rememberNavController()
            val startDestination = takeNextPermission(listPermissionTypes) ?: PermissionsData.Notifications
            NavHost(navController, startDestination = startDestination) {
                buildPermissionsNavGraph(activity,scope,listPermissionTypes,navController,this)
            }
        }

        /**
         * Registers one type-safe destination per PermissionsData object. The routes
         * navigateToNextPermission pushes must be among these four types, or navigation fails.
         */
        fun buildPermissionsNavGraph(
            activity: BothPermissionActivity,
            scope: CoroutineScope,
            listPermissionTypes: ArrayList<PermissionType>,
            navController: NavHostController,
            builder: NavGraphBuilder
        ) {
            // All four destinations share the same scope, nav controller and list, so whichever
            // screen is showing consumes the same queue.
            builder.composable<PermissionsData.Notifications> {
                notificationRoute(
                    activity,
                    scope,
                    listPermissionTypes,
                    navController
                )
            }

            builder.composable<PermissionsData.Camera> {
                cameraRoute(
                    activity,
                    scope,
                    listPermissionTypes,
                    navController
                )
            }

            builder.composable<PermissionsData.BackgroundLocation> {
                locationRoute(
                    activity,
                    scope,
                    listPermissionTypes,
                    navController
                )
            }

            builder.composable<PermissionsData.Location> {
                backgroundLocationRoute(
                    activity,
                    scope,
                    listPermissionTypes,
                    navController
                )
            }
        }

        /**
         * Binds PermissionsData.Notifications to the shared screen. Its click goes through
         * runSuspendAndNavigate with this composition's scope, controller and queue.
         */
        @Composable
        fun notificationRoute(
            activity: BothPermissionActivity,
            scope: CoroutineScope,
            listPermissionTypes: ArrayList<PermissionType>,
            navController: NavHostController
        ) {
            activity.PermissionComponentImpl(
                permissionsData = PermissionsData.Notifications,
                suspendAndNavigate = { permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk ->
                    runSuspendAndNavigate(
                        scope, activity, navController, listPermissionTypes,
                        permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk
                    )
                }
            )
        }

        /**
         * Same wiring as notificationRoute, fixed to PermissionsData.Camera.
         */
        @Composable
        fun cameraRoute(
            activity: BothPermissionActivity,
            scope: CoroutineScope,
            listPermissionTypes: ArrayList<PermissionType>,
            navController: NavHostController
        ) {
            activity.PermissionComponentImpl(
                permissionsData = PermissionsData.Camera,
                suspendAndNavigate = { permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk ->
                    runSuspendAndNavigate(
                        scope, activity, navController, listPermissionTypes,
                        permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk
                    )
                }
            )
        }

        /**
         * Same wiring, fixed to PermissionsData.BackgroundLocation, which is the type this route's
         * destination was registered under.
         */
        @Composable
        fun locationRoute(
            activity: BothPermissionActivity,
            scope: CoroutineScope,
            listPermissionTypes: ArrayList<PermissionType>,
            navController: NavHostController
        ) {
            activity.PermissionComponentImpl(
                permissionsData = PermissionsData.BackgroundLocation,
                suspendAndNavigate = { permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk ->
                    runSuspendAndNavigate(
                        scope, activity, navController, listPermissionTypes,
                        permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk
                    )
                }
            )
        }

        /**
         * Same wiring, fixed to PermissionsData.Location, which is the type this route's
         * destination was registered under.
         */
        @Composable
        fun backgroundLocationRoute(
            activity: BothPermissionActivity,
            scope: CoroutineScope,
            listPermissionTypes: ArrayList<PermissionType>,
            navController: NavHostController
        ) {
            activity.PermissionComponentImpl(
                permissionsData = PermissionsData.Location,
                suspendAndNavigate = { permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk ->
                    runSuspendAndNavigate(
                        scope, activity, navController, listPermissionTypes,
                        permissionsData, onPermissionAllowed, onPermissionDenied, onPermissionNeverAsk
                    )
                }
            )
        }

        /**
         * Pops the head of the list in place. For example, with [CAMERA_AND_STORAGE, LOCATION] it
         * removes CAMERA_AND_STORAGE, returns its PermissionsData and leaves [LOCATION]. An empty
         * list returns null and is left unchanged.
         */
        fun takeNextPermission(
            listPermissionTypes: ArrayList<PermissionType>
        ): PermissionsData? {
            val permissionToRequest = listPermissionTypes.firstOrNull()
            permissionToRequest?.let { listPermissionTypes.remove(it) }
            return permissionToRequest?.toPermissionsData()
        }

        /**
         * Called after every permission outcome. It either pushes the next queued screen or, once
         * the queue is exhausted, ends the flow.
         */
        fun navigateToNextPermission(
            activity: BothPermissionActivity,
            navController: NavHostController,
            listPermissionTypes: ArrayList<PermissionType>
        ) {
            val nextPermission = takeNextPermission(listPermissionTypes)

            if (nextPermission != null) {
                navController.navigate(nextPermission)
            } else {
                // Enqueued before navigating away so the upload sees the final grant state,
                // whichever screen comes next.
                activity.scheduleSendPermissions()
                if (activity.isFromScanAndEarnTab) {
                    activity.navigateToScan()
                } else {
                    activity.navigateToHome()
                }
            }
        }

        // Coroutine function
        fun runSuspendAndNavigate(
            scope: CoroutineScope,
            activity: BothPermissionActivity,
            navController: NavHostController,
            listPermissionTypes: ArrayList<PermissionType>,
            permissionsData: PermissionsData,
            onPermissionAllowed: () -> Unit,
            onPermissionDenied: () -> Unit,
            onPermissionNeverAsk: (permission: String?) -> Unit
        ) {
            // Passes every argument unchanged to launchPermissionFlow.
            launchPermissionFlow(
                scope,
                activity,
                navController,
                listPermissionTypes,
                permissionsData,
                onPermissionAllowed,
                onPermissionDenied,
                onPermissionNeverAsk,
            )
        }

        // Launches coroutine to request permissions and handles result
        fun launchPermissionFlow(
            scope: CoroutineScope,
            activity: BothPermissionActivity,
            navController: NavHostController,
            listPermissionTypes: ArrayList<PermissionType>,
            permissionsData: PermissionsData,
            onPermissionAllowed: () -> Unit,
            onPermissionDenied: () -> Unit,
            onPermissionNeverAsk: (permission: String?) -> Unit
        ) {
            // The scope comes from rememberCoroutineScope, so the coroutine is cancelled, and the
            // request abandoned, if this composition leaves.
            scope.launch {
                // Expands one PermissionsData into the permission strings to request together in a
                // single system dialog.
                val permissions = permissionsData.toPermissions()
                // Suspends here until onPermissionsResult resumes the stored continuation with the
                // mapped outcome.
                when (val result = activity.requestPermissions(permissions)) {
                    // Each branch runs its handler first, so analytics and preferences are written
                    // before the next screen appears. No branch retries: every outcome advances
                    // the queue.
                    PermissionResult.Granted -> {
                        onPermissionAllowed()
                        navigateToNextPermission(
                            activity, navController, listPermissionTypes
                        )
                    }

                    PermissionResult.Declined -> {
                        onPermissionDenied()
                        navigateToNextPermission(
                            activity, navController, listPermissionTypes
                        )
                    }

                    is PermissionResult.NeverAsk -> {
                        // Passes the permission string that triggered the permanent denial, so the
                        // handler can point the user at that setting.
                        onPermissionNeverAsk(result.permission)
                        navigateToNextPermission(
                            activity, navController, listPermissionTypes
                        )
                    }
                }
            }
        }

        // Handles the permission result callback and resumes coroutine
        fun onPermissionsResult(activity: BothPermissionActivity, permissions: Map<String, Boolean>) {
            // Only the first denied entry is examined. With {CAMERA=true,
            // ACCESS_FINE_LOCATION=false}, the outcome depends on ACCESS_FINE_LOCATION alone. An
            // empty map has no denied entry and so yields Granted.
            val deniedPermission = permissions.entries.find { !it.value }
            val result = when {
                deniedPermission != null -> {
                    // Right after a denial, a false rationale flag means the system will not show
                    // the dialog again. That case becomes NeverAsk carrying the permission;
                    // otherwise the result is a plain Declined.
                    val isRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, deniedPermission.key
                    )
                    if (!isRationale) {
                        PermissionResult.NeverAsk(deniedPermission.key)
                    } else {
                        PermissionResult.Declined
                    }
                }

                else -> PermissionResult.Granted
            }
            // If no request is pending, the continuation is null and the result is dropped.
            activity.permissionContinuation?.resume(result)
        }

        /**
         * Dispatches a grant to the activity handler for that type. Only Camera and Location have
         * side effects.
         */
        fun onPermissionAllowed(
            permissionData: PermissionsData,
            activity: BothPermissionActivity
        ) {
            when (permissionData) {
                PermissionsData.Notifications -> Unit
                PermissionsData.BackgroundLocation -> Unit
                PermissionsData.Camera -> activity.onCameraAllowed()
                PermissionsData.Location -> activity.onBackgroundLocationAllowed()
                else -> Unit
            }
        }

        /**
         * Dispatches a plain denial. Notifications needs no action; the other three record
         * analytics or the location-denied preference.
         */
        fun onPermissionDenied(
            permissionData: PermissionsData,
            activity: BothPermissionActivity,
        ) {
            when (permissionData) {
                PermissionsData.Notifications -> Unit
                PermissionsData.BackgroundLocation -> activity.markLocationDenied()
                PermissionsData.Camera -> activity.onCameraDenied()
                PermissionsData.Location -> activity.onLocationDenied()
                else -> Unit
            }
        }

        /**
         * Dispatches a permanent denial. A null failedPermission skips every handler, so no
         * settings prompt appears.
         */
        fun onPermissionNeverAsk(
            permissionData: PermissionsData,
            activity: BothPermissionActivity,
            failedPermission: String?,
        ) {
            when (permissionData) {
                PermissionsData.Notifications -> Unit
                PermissionsData.BackgroundLocation -> failedPermission?.let { activity.onLocationRestricted(it) }
                PermissionsData.Camera -> failedPermission?.let { activity.openPermissionSettings(it) }
                PermissionsData.Location -> failedPermission?.let { activity.onBackgroundLocationRestricted(it) }
                else -> Unit
            }
        }
    }

    // --- Permission Checking Logic ---

    private fun hasAllPermissions(permissions: Array<String>): Boolean {
        // The check is made against this activity's context. An empty array counts as all granted,
        // since all() is true on an empty input.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                this, permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Builds the queue shown on screen. It filters before marking, because marking first would
     * make isPermissionAlreadyShown hide every type in this same launch.
     */
    fun getRequestedPermissions(): List<PermissionType> {
        // A missing extra or one of another type both fall back to an empty list, which makes
        // onCreate finish at once.
        val passedPermissions = intent.extras?.getSerializable(bundleListPermissionsKey) as? List<PermissionType>
            ?: run {
                Logger.w("No requested permissions in Intent")
                emptyList()
            }
        val manifestPermissions = getManifestPermissions(applicationContext)?.toList() ?: run {
            Logger.w("No manifest permissions retrieved")
            emptyList()
        }
        val filteredPermissions = passedPermissions.filter { permissionType ->
            val isInManifest = permissionType.manifestRepresentation?.let {
                manifestPermissions.contains(it)
            } ?: false

            val isNotYetShown = !isPermissionAlreadyShown(permissionType)

            isInManifest && isNotYetShown
        }
        // Records every passed type, including those filtered out, so later launches skip them
        // even if they were never displayed.
        markShownPermissions(
            manifestPermissions,
            passedPermissions
        )
        Logger.d("Filtered permissions: ${filteredPermissions.map { it.name }}")

        return filteredPermissions
    }

    /**
     * Each type maps to a fixed preference key. These keys must match the ones written by the mark
     * functions below, or a type would be shown again on every launch.
     */
    private fun isPermissionAlreadyShown(permissionType: PermissionType): Boolean {
        return when (permissionType) {
            PermissionType.BG_LOCATION -> {
                preferenceManager.getBoolean("bg_location_permission_show", false)
            }

            PermissionType.NOTIFICATIONS -> {
                preferenceManager.getBoolean("user_asked_notifications_permission", false)
            }

            PermissionType.LOCATION -> {
                preferenceManager.getBoolean("location_permission_show", false)
            }

            PermissionType.CAMERA_AND_STORAGE -> {
                preferenceManager.getBoolean("camera_permission_show", false)
            }
        }
    }

    /**
     * Processes the types passed in, not the filtered queue. Types missing from the manifest and
     * not covered by the null branch are left unmarked.
     */
    private fun markShownPermissions(
        manifestPermissions: List<String>,
        passedPermissions: List<PermissionType>
    ) {
        for (permission in passedPermissions) {
            val manifestValue = permission.manifestRepresentation

            when {
                // With no manifest string, only background location and notifications are
                // recorded; any other type only logs a warning.
                manifestValue == null -> {
                    when (permission) {
                        PermissionType.BG_LOCATION -> markBackgroundLocationShown()
                        PermissionType.NOTIFICATIONS -> markNotificationPermissionShown()
                        else -> {
                            Logger.w("Unexpected permission with null manifestRepresentation: ${permission.name}")
                        }
                    }
                }

                manifestPermissions.contains(manifestValue) -> {
                    Logger.d("Marking ${permission.name} as shown (in manifest)")
                    when (permission) {
                        // Background location is recorded only on API 29 and up, and notifications
                        // only on API 33 and up. On older devices their flags stay false.
                        PermissionType.BG_LOCATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) markBackgroundLocationShown()
                        PermissionType.NOTIFICATIONS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) markNotificationPermissionShown()
                        PermissionType.LOCATION -> markLocationPermissionShown()
                        PermissionType.CAMERA_AND_STORAGE -> markCameraPermissionShown()
                    }
                }
            }
        }
    }


    /**
     * Writes the key read for BG_LOCATION in isPermissionAlreadyShown; the three functions below
     * follow the same pattern for their own types.
     */
    private fun markBackgroundLocationShown() {
        preferenceManager.setSharedPrefGlobalBooleanData(
            "bg_location_permission_show", true
        )
    }

    private fun markCameraPermissionShown() {
        preferenceManager.setSharedPrefGlobalBooleanData(
            "camera_permission_show", true
        )
    }

    private fun markLocationPermissionShown() {
        preferenceManager.setSharedPrefGlobalBooleanData(
            "location_permission_show", true
        )
    }

    private fun markNotificationPermissionShown() {
        preferenceManager.setSharedPrefGlobalBooleanData(
            "user_asked_notifications_permission", true
        )
    }

    // --- Navigation ---
    private fun navigateToHome() {
        // FLAG_ACTIVITY_NEW_TASK is added together with a marker extra telling HomeActivity the
        // user came from this flow.
        val intent = Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("COMING_FROM_BOTH_PERMISSIONS", true)
            if (isFromAnswerTab) putExtras(bundleOf("NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.navigation_answer_tab))
            // Copies every incoming extra, including the permission list and tab flags. Because
            // this runs last, an incoming extra with the same key overrides the values set above.
            this@BothPermissionActivity.intent.extras?.let { putExtras(it) }
        }
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from home does not return to
        // the permission flow.
        finish()
    }

    /**
     * Opens the scan screen only when every location permission and the camera permission are
     * granted. Otherwise it just finishes, returning to whatever started this activity.
     */
    private fun navigateToScan() {
        val intent = Intent(this, ScanActivity::class.java)
        if (hasAllPermissions(Permissions.LOCATION_PERMISSION_ARRAY) &&
            hasAllPermissions(
                arrayOf(android.Manifest.permission.CAMERA))) {
            startActivity(intent)
        }
        finish()
    }

    // --- Permission Event Handlers ---

    private fun markLocationDenied() {
        // Records the location denial in the same preference that the restricted and denied
        // handlers also set.
        preferenceManager.save("isdenyLocation", true)
    }

    /**
     * Handles a permanent location denial. It logs Restricted, saves the denial flag and hands the
     * permission to denyPermission.isAllow with request code 211.
     */
    private fun onLocationRestricted(failedPermission: String) {
        analyticsService.logPermissionAuthorizionChangeEvent("Restricted")
        preferenceManager.save("isdenyLocation", true)
        denyPermission.isAllow(this, failedPermission, 211)
    }

    /**
     * trackEvent failures are caught and printed so an analytics error cannot stop the queue from
     * advancing.
     */
    private fun onCameraDenied() {
        try {
            analyticsService.trackEvent("OBPermission_Camera_Dont_Allow"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCameraAllowed() {
        try {
            analyticsService.trackEvent("OBPermission_Camera_Allow")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the permanently denied camera permission to denyPermission.isAllow with
     * Permissions.CAMERA_REQUEST_CODE.
     */
    private fun openPermissionSettings(failedPermission: String) {
        denyPermission.isAllow(this, failedPermission, Permissions.CAMERA_REQUEST_CODE)
    }

    /**
     * Unlike onLocationRestricted, this path logs Denied and shows no dialog.
     */
    private fun onLocationDenied() {
        analyticsService.logPermissionAuthorizionChangeEvent("Denied")
        preferenceManager.save("isdenyLocation", true)
    }

    /**
     * Beacon scanning starts outside the try block, so only the analytics calls below have their
     * exceptions swallowed.
     */
    private fun onBackgroundLocationAllowed() {
        (application as SBmobileApplication).startBeaconScanning()
        try {
            analyticsService.trackEvent("OBPermissions_Location_Allow")
            // From Android 10 background location is a separate grant. A foreground-only grant
            // logs When In Use and a background grant logs Always. Earlier versions have no
            // separate background grant, so Always is logged.
            if (Permissions.Q_OR_ABOVE) {
                val isBackgroundGranted = ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED

                val eventMsg = if (!isBackgroundGranted) "When In Use" else "Always"
                analyticsService.logPermissionAuthorizionChangeEvent(eventMsg)
            } else {
                analyticsService.logPermissionAuthorizionChangeEvent("Always")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors onLocationRestricted but uses request code 111 for the denyPermission prompt.
     */
    private fun onBackgroundLocationRestricted(failedPermission: String) {
        analyticsService.logPermissionAuthorizionChangeEvent("Restricted")
        preferenceManager.save("isdenyLocation", true)
        denyPermission.isAllow(this, failedPermission, 111)
    }

    // --- Utility ---

    private suspend fun requestPermissions(permissions: Array<String>): PermissionResult =
        suspendCancellableCoroutine { continuation ->
            permissionContinuation = continuation
            // The continuation is stored before launching so the result callback can find it. A
            // second request before the first returns overwrites the stored one.
            permissionLauncher.launch(permissions)
        }

    /**
     * Runs only when the SENT_APP_PERMISSIONS feature is enabled. The one-time job waits for a
     * connected network and is enqueued as a new, non-unique request on each call.
     */
    private fun scheduleSendPermissions() {
        if (FeatureFlag.hasFeature(Features.SENT_APP_PERMISSIONS)) {
            val constraints =
                Constraints(requiredNetworkType = NetworkType.CONNECTED)
            val request = OneTimeWorkRequestBuilder<SendPermissionsWorker>()
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(this).enqueue(request)
        }
    }

    // --- Lifecycle ---

    @Suppress("Deprecation")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Copies the stored user session into the current-session slot before the default back
        // handling closes the activity.
        preferenceManager.setUserCurrentSession(preferenceManager.getUserSession())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because Hilt injection happens here and getRequestedPermissions below
        // reads preferenceManager.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        isFromAnswerTab = intent.extras?.getBoolean(isFromAnswerTabKey) ?: false
        isFromScanAndEarnTab = intent.extras?.getBoolean(isFromScanAndEarnTabKey) ?: false
        // Copied into a mutable ArrayList because takeNextPermission removes entries from it as
        // the flow advances.
        val permissionTypeList = ArrayList(getRequestedPermissions())

        // With nothing left to ask, the activity closes without setting content and without
        // navigating home or to scan.
        if (permissionTypeList.isEmpty()) {
            finish()
            return
        }

        // Hosts the Compose permission flow in a plain ComposeView set as the activity's content.
        setContentView(ComposeView(this).apply {
            setContent {
                PermissionsScreenContent(
                    activity = this@BothPermissionActivity,
                    listPermissionTypes = permissionTypeList
                )
            }
        })
    }

    /**
     * Adapts the shared PermissionComponent to this activity. When onPermissionClick fires, it
     * pairs the clicked PermissionsData with the companion handlers bound to this instance, then
     * lets suspendAndNavigate request the permission and advance.
     */
    @Composable
    fun PermissionComponentImpl(
        permissionsData: PermissionsData,
        suspendAndNavigate: (
            permissionsData: PermissionsData,
            onPermissionAllowed: () -> Unit,
            onPermissionDenied: () -> Unit,
            onPermissionNeverAsk: (permission: String?) -> Unit,
        ) -> Unit
    ) {
        PermissionComponent(
            permissionData = permissionsData,
            onPermissionClick = { permissionData ->
                suspendAndNavigate(
                    permissionData,
                    { onPermissionAllowed(permissionData, this) },
                    { onPermissionDenied(permissionData, this) },
                    { permission -> onPermissionNeverAsk(permissionData, this, permission) }
                )
            }
        )
    }

    /**
     * The three outcomes onPermissionsResult produces. NeverAsk carries the denied permission
     * string for which the system will no longer show a dialog.
     */
    sealed class PermissionResult {
        data object Granted : PermissionResult()
        data object Declined : PermissionResult()
        data class NeverAsk(val permission: String?) : PermissionResult()
    }
}
