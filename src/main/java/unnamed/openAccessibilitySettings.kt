package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.AccessibilityOnboardingActivity
import timber.log.Timber

/**
 * Opens the system accessibility settings from the cash-back setup. The request count key is
 * saved first: AccessibilityOnboardingActivity re-checks the permissions on resume only once it
 * is set, so coming back from the settings moves the setup on.
 */
fun openAccessibilitySettings(
    activity: Activity,
    appPreferenceManager: AppPreferenceManager,
    analyticsService: AnalyticsService,
) {
    // A failure while logging analytics never blocks opening the settings.
    try {
        analyticsService.logEvent("AS_OB_OpenPermission_Clicked", mapOf("content" to "OnClick OpenPermission Button"))
    } catch (e: Exception) {
        Timber.d(e.toString())
    }
    appPreferenceManager.save(AccessibilityOnboardingActivity.COUNT_KEY, "count")
    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    activity.startActivity(intent)
}
