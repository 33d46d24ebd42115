package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.braze.IBrazeDeeplinkHandler
import com.braze.support.BundleUtils
import com.braze.ui.support.UriUtils
import com.teltelin.swagbucksmobile.utils.StringConstants
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import javax.inject.Inject

/**
 * Opens the link of a Braze message in the app: a web link as the home screen's web deep link,
 * any other as the home screen's destination named by its host (DeepLinkDestination), with its
 * query parameters as the arguments.
 */
class AppDeepLinkHandler @Inject constructor() : IBrazeDeeplinkHandler {

    override fun gotoUri(context: Context, uri: Uri, extras: Bundle?) {
        val intent = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(StringConstants.MESS_KEY, extras?.getString("a"))
        if (uri.scheme == "http" || uri.scheme == "https") {
            intent.putExtra(StringConstants.DEEP_LINK_WEB_URL_KEY, uri.toString())
        } else {
            intent.putExtra(
                StringConstants.DEEP_LINK_KEY, bundleOf(
                    StringConstants.DEEP_LINK_DESTINATION_KEY to uri.host?.uppercase(),
                    StringConstants.DEEP_LINK_ARGUMENTS_KEY to BundleUtils.toBundle(UriUtils.getQueryParameters(uri)),
                )
            )
        }
        context.startActivity(intent)
    }
}
