package unnamed

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import com.teltelin.core.config.remote.model.Screen
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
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

    /**
     * A web page of the site (a path, or a full url) in the Capacitor full screen, inside the
     * member's session redirect; [screen] is the remote config entry, when there is one. With
     * [clearBackStack] the screens above the home tab are dropped first.
     */
    fun navigateToWebScreen(activity: HomeActivity, screen: Screen?, path: String, title: String, clearBackStack: Boolean) {
        val url = WebUrlBuilder.buildDynamicUrl(path = path, redirectUrl = AppConstants.TOKEN_REDIRECT_URL, domain = ApiDomains.getBaseUrl())
        val navController = activity.navController
        val options = if (clearBackStack) navOptions { popUpTo(navController.graph.startDestinationId) } else null
        navController.navigate(
            R.id.capacitorFullScreenFragment,
            bundleOf("inapp-webview-url" to url, "inapp-webview-title" to title, "inapp-webview-screen-id" to screen?.id?.key),
            options
        )
    }
}
