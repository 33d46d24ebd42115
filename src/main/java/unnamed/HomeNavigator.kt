package unnamed

import android.app.Activity
import android.content.Intent
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import javax.inject.Inject

/**
 * Where the home screen sends the member when leaving it.
 */
class HomeNavigator @Inject constructor() {

    /** After logging out: the entry screen in a fresh task, and the home screen ends. */
    fun navigateToLogin(activity: Activity) {
        val intent = Intent(activity, EntryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        AppUtility.startActivityWithAnimation(activity, intent)
        activity.finish()
    }
}
