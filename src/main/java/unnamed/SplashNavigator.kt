/*
 * Starts the next screen after the splash activity: navigateToEntry opens EntryActivity in a
 * cleared task, while navigateToHome chooses between the home intent and the app's launch intent
 * based on task position and any pending universal link. Both return without navigating when the
 * splash intent carries the exit-after-update-cancel flag.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.splash.SplashActivity
import javax.inject.Inject

/**
 * Activity navigation helper for [SplashActivity]
 */
class SplashNavigator @Inject constructor(private val universalLink: UniversalLink) {

    /**
     * Navigate user to [EntryActivity] with bundle
     */
    fun navigateToEntry(bundle: Bundle?, splashActivity: SplashActivity) {
        val exitAfterUpdateCancel =
            splashActivity.intent.getBooleanExtra("key_exit_after_update_cancel", false)
        // With the flag set, nothing is started and the splash activity is not finished here.
        if (exitAfterUpdateCancel) {
            return
        }
        val intent = Intent(splashActivity, EntryActivity::class.java)
        bundle?.let { intent.putExtras(bundle) }
        // NEW_TASK together with CLEAR_TASK removes the splash and any other activities in the
        // task before EntryActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        GlobalUtility.startActivityWithAnimation(splashActivity, intent)
    }

    /**
     * Navigate user to [HomeActivity] with bundle
     */
    fun navigateToHome(bundle: Bundle?, splashActivity: SplashActivity) {
        val exitAfterUpdateCancel =
            splashActivity.intent.getBooleanExtra("key_exit_after_update_cancel", false)
        if (exitAfterUpdateCancel) {
            return
        }
        val intent = Intent(splashActivity, HomeActivity::class.java)
        bundle?.let { intent.putExtras(bundle) }
        val laucharIntent = splashActivity.packageManager.getLaunchIntentForPackage(splashActivity.packageName)
        // The home intent, carrying the bundle, is sent when splash is the task root or a link is
        // pending; otherwise the launch intent is sent without the bundle, and the home intent is
        // used only when no launch intent exists.
        if (splashActivity.isTaskRoot || universalLink.hasPendingLink()) {
            // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an existing matching
            // pending intent with this intent's extras.
            PendingIntent.getActivity(
                splashActivity,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
                .send()
        } else if (laucharIntent != null) {
            laucharIntent.setPackage(null)
            PendingIntent.getActivity(
                splashActivity,
                0,
                laucharIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
                .send()
        } else {
            PendingIntent.getActivity(
                splashActivity,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
                .send()
        }
        splashActivity.finish()
    }
}
