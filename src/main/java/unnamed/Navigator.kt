package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import timber.log.Timber

/** Opens the member's account pages and the legal pages in the browser. */
object Navigator {

    fun openAccountClosure(context: Context) = open(context, AppConstants.ACCOUNT_CLOSURE_URL)

    fun openPrivacyPolicy(context: Context) = open(context, AppConstants.PRIVACY_POLICY_URL)

    fun openTermsAndConditions(context: Context) = open(context, AppConstants.TERMS_URL)

    private fun open(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
