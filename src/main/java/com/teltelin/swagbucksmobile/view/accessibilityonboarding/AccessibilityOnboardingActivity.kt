/*
 * Hosts a Compose onboarding flow that asks the user to enable the accessibility service and the
 * draw-over-other-apps permission. Each time the screen resumes, stored preference strings and
 * live permission checks pick one of three actions: finish, show the grant screen, or open the
 * system overlay settings. The navigation graph connects the intro and grant screens to the
 * accessibility settings opener. It also shows an overlay dialog whose confirm button forwards any
 * saved launch extras to HomeActivity. Launch extras are kept in AppUtility.bundle unless the
 * activity was started with IS_FROM_SERVICE.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.permissionscreen.PermissionRoutes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import unnamed.AnalyticsService
import unnamed.GrantPermissionIntroScreen
import unnamed.OverlayUsagePermissionIntroScreen
import unnamed.openAccessibilitySettings

/**
 * Guides the user through enabling the accessibility service and the overlay permission,
 * re-evaluating the permission state every time the screen resumes.
 */
@AndroidEntryPoint
class AccessibilityOnboardingActivity : Hilt_AccessibilityOnboardingActivity() {

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    /** Preference key that records the overlay permission request. */
    private val overlayKey = "Over"

    /**
     * Accessibility request attempts in this session; set to 1 after the first request.
     */
    private var requestCount: Int? = 0
    /**
     * Set from the IS_FROM_SERVICE extra; when true, the launch extras are not copied into
     * AppUtility.bundle.
     */
    private var fromService = false

    /**
     * Next step decided from the current permission state.
     */
    sealed class OnboardingAction {
        /**
         * Each case maps to one branch in performAction: finishing, pushing GrantRoute, or
         * launching the overlay settings screen.
         */
        data object Back : OnboardingAction()
        data object RequestGrantPermission : OnboardingAction()
        data object RequestOverlayPermission : OnboardingAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects the fields during super.onCreate, so appPreferenceManager is ready before
        // the composable body reads it.
        setContentView(ComposeView(this).apply {
            setContent {
                onboardingContent()
            }
        })
    }

    @Composable
    private fun onboardingContent() {
        // These writes and storeIntentBundle sit directly in the composable body, so they run
        // again on every recomposition, not just once.
        appPreferenceManager.setSharedPrefGlobalBooleanData("cashback", true)
        appPreferenceManager.setSharedPrefGlobalBooleanData("is_acc_show", true)
        storeIntentBundle()
        val navController = rememberNavController()

        // Re-evaluate the permission state whenever the screen resumes
        LifecycleResumeEffect(Unit) {
            // Evaluation is skipped while both COUNT_KEY and overlayKey are empty, so a first
            // launch stays on the intro screen. Once either key holds a value, every resume runs
            // resolveNextAction.
            val requestCountStored = appPreferenceManager.getString(COUNT_KEY)
            if (requestCountStored.isNullOrEmpty()) {
                val overlayStored = appPreferenceManager.getString(overlayKey)
                if (!overlayStored.isNullOrEmpty()) {
                    performAction(resolveNextAction(), navController)
                }
            } else {
                performAction(resolveNextAction(), navController)
            }
            // Nothing needs undoing on pause; the effect body runs again on the next resume.
            onPauseOrDispose { }
        }

        // IntroRoute is shown first. performAction pushes GrantRoute, and OverlayRoute is
        // presented as a dialog.
        NavHost(navController = navController, startDestination = PermissionRoutes.IntroRoute) {
            buildNavGraph(this@AccessibilityOnboardingActivity, navController)
        }
    }

    /**
     * Determines the next required action from the accessibility and overlay permission state.
     */
    private fun resolveNextAction(): OnboardingAction {
        // Trace with accessibility off: on the first call in this instance, requestCount goes from
        // 0 to 1 and COUNT_KEY becomes "count1". The overlay settings open if overlay is not
        // allowed. On a later call, COUNT_KEY becomes "count" and GrantRoute is shown.
        val isAccessibilityOn = AppUtility.isAccessibilitySettingsOn(applicationContext)

        if (!isAccessibilityOn) {

            // Writing COUNT_KEY here makes later resumes pass the gate in onboardingContent.
            appPreferenceManager.save(COUNT_KEY, "count")

            // requestCount is not saved in the Bundle, so a recreated activity starts again at 0.
            if (requestCount == 0) {
                requestCount = 1

                appPreferenceManager.save(COUNT_KEY, "count1")

                val canDrawOverlays = AppUtility.canDrawOverlays(this)
                // If overlay is already allowed on this first pass, control falls through to the
                // final return and the activity finishes.
                if (!canDrawOverlays) {
                    return OnboardingAction.RequestOverlayPermission
                }
            } else {
                return OnboardingAction.RequestGrantPermission
            }
        } else {
            val isOverlayOn = AppUtility.canDrawOverlays(this)
            if (isOverlayOn) {
                // All permissions granted
                if (FeatureFlag.hasFeature(Features.SENT_APP_PERMISSIONS)) {
                    // A new one-time request without a unique name is enqueued each time both
                    // permissions are found on with the flag set. It runs only while a network is
                    // connected.
                    WorkManager.getInstance(this)
                        .enqueue(
                            OneTimeWorkRequestBuilder<SendPermissionsWorker>()
                                .setConstraints(
                                    Constraints(requiredNetworkType = NetworkType.CONNECTED)
                                )
                                .build(),
                        )
                }
                return OnboardingAction.Back
            }
            // The !! throws if the stored value is null. An empty string means overlay has not
            // been requested yet, so the request is recorded and the settings screen is opened
            // once.
            val overlayPref = appPreferenceManager.getString(overlayKey)!!
            if (overlayPref.isEmpty()) {
                appPreferenceManager.save(overlayKey, "Over")
                return OnboardingAction.RequestOverlayPermission
            }
            // After the empty check above, this value is non-empty, so accessibility on with
            // overlay still off leads to GrantRoute.
            val isOverlayDenied = appPreferenceManager.getString(overlayKey)
            if (isOverlayDenied != null && isOverlayDenied.isNotEmpty()) {
                return OnboardingAction.RequestGrantPermission
            }
        }
        // Reached when accessibility is off on the first pass and overlay is already allowed.
        return OnboardingAction.Back
    }

    /**
     * Executes the given [OnboardingAction] against the supplied navigation controller.
     */
    private fun performAction(action: OnboardingAction, navController: NavHostController) {
        when (action) {
            OnboardingAction.Back -> finish()

            OnboardingAction.RequestGrantPermission ->
                navController.navigate(PermissionRoutes.GrantRoute)

            // The result is not delivered through a callback; the next resume re-reads the
            // permission state.
            OnboardingAction.RequestOverlayPermission ->
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName"),
                    ),
                )
        }
    }

    /**
     * Copies the launch extras for HomeActivity only when this screen was not opened from the
     * service.
     */
    private fun storeIntentBundle() {

        if (intent != null) {
            fromService = intent.getBooleanExtra("IS_FROM_SERVICE", false)
        }
        if (!fromService) {
            AppUtility.bundle = intent.extras
        }
    }

    /**
     * Analytics failures are caught and logged so navigation still happens. The saved extras are
     * forwarded and then cleared, so they are delivered once. This activity itself is not finished
     * here.
     */
    private fun onSkipClicked(activity: AccessibilityOnboardingActivity) {
        try {
            activity.analyticsService.logEvent("AS_OB_PermissionSkipped_Clicked", mapOf("content" to "OnClick Skip Button"))
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
        val intent = Intent(activity, HomeActivity::class.java)
        AppUtility.bundle?.let {
            intent.putExtras(it)
            AppUtility.bundle = null
        }
        activity.startActivity(intent)
    }

    companion object {
        /**
         * Preference key for the accessibility request count.
         */
        const val COUNT_KEY = "Count"

        /**
         * Declared as a NavGraphBuilder extension so the NavHost lambda can register the
         * activity's routes with access to its injected services.
         */
        fun NavGraphBuilder.buildNavGraph(activity: AccessibilityOnboardingActivity, navController: NavHostController) {

            // The intro and grant routes share the same click handler; only the route passed to
            // the screen differs.
            composable<PermissionRoutes.IntroRoute> { scope ->
                GrantPermissionIntroScreen(
                    PermissionRoutes.IntroRoute,
                    onGrantAccessibilityClick = {
                        openAccessibilitySettings(activity, activity.appPreferenceManager, activity.analyticsService)
                    }
                )
            }

            composable<PermissionRoutes.GrantRoute> { scope ->

                GrantPermissionIntroScreen(
                    PermissionRoutes.GrantRoute,
                    onGrantAccessibilityClick = {
                        openAccessibilitySettings(activity, activity.appPreferenceManager, activity.analyticsService)
                    })
            }

            // Overlay permission explanation shown as a dialog
            dialog<PermissionRoutes.OverlayRoute> { backStackEntry ->
                OverlayUsagePermissionIntroScreen(
                    PermissionRoutes.OverlayRoute,
                    onNavigateBack = {
                        navController.popBackStack()
                    },
                    onGotItAlreadyButtonClick = {
                        activity.onSkipClicked(activity)
                    }
                )
            }

        }
    }
}
