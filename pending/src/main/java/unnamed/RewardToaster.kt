/*
 * Builds and shows a custom toast, placed at the top center, that pairs two circular icons with a
 * reward amount and currency text. showRewardToast loads both icons, inflates the layout and fills
 * its views from the notification object. It then hands the finished view to runOnMainThread,
 * which posts showToast onto the context's main looper. Failures at each stage are caught and
 * logged rather than thrown to the caller.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import io.privonor.sdk.R
import io.privonor.sdk.internal.c0

import java.util.Locale

object RewardToaster {

    @JvmStatic
    fun showRewardToast(context: Context, viewRewardNotification: c0) {
        try {
            // The partner icon is looked up from the notification's d value, and the publisher
            // icon from the host app's own package name.
            val partnerIcon = IconLoader.loadIcon(context, viewRewardNotification.d)
            val publisherIcon = IconLoader.loadIcon(context, context.packageName)

            // If either lookup returns null, no toast is built and the method returns silently.
            if (partnerIcon == null || publisherIcon == null) {
                return
            }

            val view = LayoutInflater.from(context).inflate(R.layout.privonor_sdk_reward_toast, null)

            try {
                // Tinting the background is best effort: a failure here is logged and building the
                // toast continues.
                view!!.background.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP)
            } catch (e: Exception) {
                SdkLog.warn("Toaster", "Could not parse color " + "#FFFFFF", e)
            }


            val publisherIconView = view!!.findViewById<ImageView>(R.id.publisher_icon_view)
            val publisherDrawable = RoundedDrawableFactory.create(context.resources, publisherIcon)
            publisherDrawable.setCircular(true)
            publisherIconView.setImageDrawable(publisherDrawable)

            val partnerIconView = view.findViewById<ImageView>(R.id.partner_icon_view)
            val partnerDrawable = RoundedDrawableFactory.create(context.resources, partnerIcon)
            partnerDrawable.setCircular(true)
            partnerIconView.setImageDrawable(partnerDrawable)

            val rewardAmount = view.findViewById<TextView>(R.id.reward_amount_view)
            // The amount gets a plus sign in front, so a b value of 50 becomes "+50".
            rewardAmount.text = String.format(Locale.getDefault(), "+%s", viewRewardNotification.b)

            val currencyView = view.findViewById<TextView>(R.id.currency_view)
            currencyView.text = viewRewardNotification.a_6

            runOnMainThread(context, view)


        } catch (e: Exception) {
            SdkLog.error("Pokemon", e)
        }
    }

    private fun showToast(context: Context, view: View) {
        try {
            val toast = Toast(context.applicationContext)
            toast.view = view
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        } catch (e: Exception) {
            SdkLog.error("Pokemon", e)
        }
    }

    fun runOnMainThread(context: Context, view: View) {
        // Display is always posted to the main looper, even when the caller is already on it, so
        // the toast appears after showRewardToast has returned.
        Handler(context.mainLooper).post { showToast(context, view) }
    }
}
