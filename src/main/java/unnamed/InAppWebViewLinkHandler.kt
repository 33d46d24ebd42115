package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.core.net.toUri

import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

import javax.inject.Inject

class InAppWebViewLinkHandler @Inject constructor() {

    /**
     * Returns true when the URL is passed to another app and the web view should not load it;
     * false lets the web view load it.
     */
    fun handleUrlScheme(url: String): Boolean {

        when {
            url.startsWith("tel:") -> {
                // ACTION_DIAL only opens the dialer and places no call. Without a dialer, as on a
                // tablet, the link is ignored.
                val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                try {
                    inAppWebView.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no app can dial
                }
                return true
            }

            url.startsWith("market://") || url.startsWith("intent://") ||
                    url.startsWith("samsungapps://") -> {
                // Launch failures, such as no app for the scheme, are swallowed, but the URL still
                // counts as handled. An intent link is parsed into the intent it names, opened
                // only as a browsable one.
                try {
                    inAppWebView.startActivity(
                        if (url.startsWith("intent://")) Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            component = null
                            selector = null
                        } else Intent(
                            Intent.ACTION_VIEW,
                            url.toUri()
                        )
                    )
                } catch (e: Exception) {
                    // launch failures are ignored
                }
                return true
            }

            // Matches anywhere in the URL, not as a prefix, and a launch failure here is not
            // caught.
            url.contains("play.google.com") -> {
                inAppWebView.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            url
                        )
                    )
                )
                return true
            }

            else -> return false
        }
    }


    fun bindWebView(inAppWebView: InAppWebView) {
        this.inAppWebView = inAppWebView
    }

    /**
     * Must be set through bindWebView before handleUrlScheme runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inAppWebView: InAppWebView
}
