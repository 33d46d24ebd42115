/*
 * Shows a push-notification alert dialog and turns a deep-link route into a Bundle plus a route
 * type for the caller. Building through Builder calls the constructor, whose init block displays
 * the dialog at once, so changing values afterwards has no effect on it. The cancel and visit
 * buttons dismiss the dialog and report to the caller's callbacks. On visit, getDeepLinkType
 * parses the route, stores its kind in pushType and returns a Bundle, and pushType is then passed
 * along with that Bundle. The companion functions open an HTML page in the in-app web view or send
 * plain text to a share target.
 */
package com.teltelin.swagbucksmobile.urbanairship

import android.annotation.SuppressLint
import android.app.Activity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility
import unnamed.UrbanAlertCallbacks
import unnamed.UrbanAlertDialogLayoutBinding
import com.urbanairship.util.UriUtils

/**
 * Every argument may be null; with a null activity no dialog is built, no listener is set and no
 * callback can ever fire.
 */
class NotificationAlertHelper(
    activity: Activity?,
    title: String?,
    deepLinkS: String?,
    webLinkS: String?,
    message: String?,
    callBackUrbanDialogDeepLink: UrbanAlertCallbacks.DeepLinkCallback?,
    callBackUrbanDialog: UrbanAlertCallbacks.ClickCallback?,
) {
    /**
     * Written only as a side effect of getDeepLinkType; when a route matches nothing it keeps its
     * previous value, which is null on a fresh instance.
     */
    var pushType: String? = null
    var activity: Activity? = null

    /**
     * Runs inside the constructor, so each instance shows at most one dialog, and does so before
     * the constructor returns.
     */
    init {
        displayUrbanAirshipDialog(
            activity,
            title,
            message,
            webLinkS,
            deepLinkS,
            callBackUrbanDialog,
            callBackUrbanDialogDeepLink
        )
    }

    /**
     * Fills the inflated layout from the arguments, picks the one-button or two-button form from
     * the two links, wires both buttons, then shows the dialog unless the activity is finishing.
     */
    private fun displayUrbanAirshipDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        webLinkS: String?,
        deepLinkS: String?,
        callBackUrbanDialog: UrbanAlertCallbacks.ClickCallback?,
        callBackUrbanDialogDeepLink: UrbanAlertCallbacks.DeepLinkCallback?,
    ) {

        if (activity != null) {
            // The translucent, title-less theme leaves only the inflated layout visible over the
            // activity.
            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            // Inflated with no parent and not attached; its root becomes the dialog's content a
            // few steps below.
            val dialogBinding =
                UrbanAlertDialogLayoutBinding.inflate(activity.layoutInflater,
                    null,
                    false)

            dialogBinding.let {

                //titleTV
                it.titleText.text = if (title.isNullOrBlank()) {
                    // A null, empty or whitespace-only title falls back to the app name.
                    activity.resources.getString(R.string.app_name)
                } else title

                //no link: only a full-width OK button
                if (deepLinkS == null && webLinkS == null) {
                    // Taken only when both links are null: the dialog becomes a single OK button
                    // that just cancels.
                    val params =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f)
                    it.cancelButton.layoutParams = params
                    it.cancelButton.text = activity.getString(R.string.btn_ok)
                    val mMarginParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Divides by screen density, so 20 on a density-2.0 screen gives 10.0 and then
                    // 10; on density 3.0 it gives 6.67, truncated to 6.
                    val padding = dpFromPx(activity.applicationContext, 20f).toInt()
                    mMarginParams.setMargins(padding, 0, padding, padding)
                    // These margin params replace the weighted ones set just above, so the button
                    // ends up full width with the computed gap on its left, right and bottom.
                    it.cancelButton.layoutParams = mMarginParams
                    it.cancelButton.setPadding(padding, padding, padding, padding)
                    // Hidden with GONE, so it takes no space and the OK button fills the row.
                    it.visitButton.visibility = View.GONE
                }
                dialog.setContentView(it.root)
                it.messageText.text = message

                //visit button label
                if (deepLinkS != null) {
                    // When both links are set the deep-link label wins, although the visit click
                    // below still passes both links to their callbacks.
                    it.visitButton.text = activity.getString(R.string.view_txt)
                } else if (webLinkS != null) {
                    it.visitButton.text = activity.getString(R.string.visit_link_txt)
                }

                it.cancelButton.setOnClickListener {
                    // Replaces the activity's intent with an empty one, so later getIntent() calls
                    // on this activity no longer return the intent that carried the push.
                    activity.intent = Intent()
                    dialog.dismiss()
                    callBackUrbanDialog?.onClickCancel()
                }
                it.visitButton.setOnClickListener {
                    // Dismisses before calling out, and calls both callbacks when both are set:
                    // the click callback gets the raw web link, which may be null, and the
                    // deep-link callback gets the parsed route.
                    dialog.dismiss()
                    callBackUrbanDialog?.onClickVisit(dialog, webLinkS)
                    // Arguments are evaluated left to right, so getDeepLinkType runs and updates
                    // pushType before pushType is read for the third argument; a null deep link
                    // yields a null Bundle and leaves pushType unchanged.
                    callBackUrbanDialogDeepLink?.onClickVisit(dialog,
                        getDeepLinkType(activity, deepLinkS),
                        pushType)
                }


            }
            // Skips showing when the activity is already finishing, so no dialog window is added
            // to an activity that is going away.
            if (!activity.isFinishing) dialog.show()
        }
    }


    private fun dpFromPx(context: Context, dp: Float): Float {
        // Divides the given value by display density, e.g. 30 at density 1.5 gives 20.0.
        return dp / context.resources.displayMetrics.density
    }

    @SuppressLint("RestrictedApi")
    private fun parseOptions(parsedUri: Uri): Bundle {
        val args = Bundle()
        val queryParameters = UriUtils.getQueryParameters(parsedUri)
        val keyIterator: Iterator<*> = queryParameters.keys.iterator()
        while (keyIterator.hasNext()) {
            val key = keyIterator.next() as String
            val values = queryParameters[key]
            // Keys come from the same map, so the lookup finds a list and the non-null assertion
            // holds.
            if (values!!.size == 1) {
                args.putString(key, values[0])
            } else if (values.size > 1) {
                args.putStringArrayList(key, ArrayList(values))
            }
        }
        return args
    }

    /**
     * Classifies a route by its path segments, sets pushType to the kind found and returns either
     * a Bundle of the route's query parameters or a one-entry Bundle whose key and value are both
     * the kind's string. Returns null, leaving pushType alone, when the route is null or no
     * segment matches.
     */
    fun getDeepLinkType(context: Context?, deepLinkRoute: String?): Bundle? {
        val routeUri = Uri.parse(deepLinkRoute ?: return null)
        val segmentList = routeUri.pathSegments
            ?: return null
        // This test is an exact, case-sensitive match of a whole segment, unlike the
        // case-insensitive checks in the loop below, and it wins over them wherever the segment
        // sits.
        return if (segmentList.contains("discovertab")) {
            pushType =
                when (routeUri.getQueryParameter("tab")?.let { AppUtility.getDiscoverTabPos(context!!, it) }) {
                    1 -> DeepLinkEnum.GAMES.toString()
                    2 -> DeepLinkEnum.REVU.toString()
                    3 -> DeepLinkEnum.PRIVONOR.toString()
                    else -> DeepLinkEnum.SWAGBUCKS.toString()
                }
            val deepLink = Bundle()
            // The returned Bundle uses the chosen kind's string as both key and value.
            deepLink.putString(pushType, pushType)
            return deepLink
        } else {
            // Segments are tried in path order and the first segment that matches any branch
            // decides the result; within one segment the branches are tried top to bottom.
            for (currentPathIndex in segmentList.indices) {
                when {
                    // This branch and those that follow down to OFFER compare the whole segment
                    // case-insensitively and return the query-parameter Bundle from parseOptions.
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SHOP.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SHOP.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SWAGCODE.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SWAGCODE.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SEARCH.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SEARCH.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.ANSWER.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.ANSWER.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.WATCH.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.WATCH.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.HOMETAB.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.HOMETAB.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SHOPTAB.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SHOPTAB.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SWAGO.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SWAGO.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.LEDGER.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.LEDGER.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.My_Rewards.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.My_Rewards.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.REDEEM.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.REDEEM.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.ONBOARDING.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.ONBOARDING.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.INVITE.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.INVITE.toString()
                        return parseOptions(routeUri)
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.OFFER.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.OFFER.toString()
                        return parseOptions(routeUri)
                    }
                    // From here through MAGIC_RECEIPTS the branches return a fixed one-entry
                    // Bundle keyed by the kind's own string, and the route's query parameters are
                    // dropped.
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.REVU.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.REVU.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.REVU.toString(),
                            DeepLinkEnum.REVU.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.GAMES.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.GAMES.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.GAMES.toString(),
                            DeepLinkEnum.GAMES.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.PRIVONOR.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.PRIVONOR.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.PRIVONOR.toString(),
                            DeepLinkEnum.PRIVONOR.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SWAGBUCKS.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SWAGBUCKS.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.SWAGBUCKS.toString(),
                            DeepLinkEnum.SWAGBUCKS.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SWAGCODEPLAINTEXT.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SWAGCODEPLAINTEXT.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.SWAGCODEPLAINTEXT.toString(),
                            DeepLinkEnum.SWAGCODEPLAINTEXT.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.INSTORE.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.INSTORE.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.INSTORE.toString(),
                            DeepLinkEnum.INSTORE.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.SETTING.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.SETTING.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.SETTING.toString(),
                            DeepLinkEnum.SETTING.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.MAGIC_RECEIPTS.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.MAGIC_RECEIPTS.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.MAGIC_RECEIPTS.toString(),
                            DeepLinkEnum.MAGIC_RECEIPTS.toString()
                        )
                        return deepLink
                    }
                    // PLAY and TAPJOY use contains, so any segment that includes their string
                    // anywhere matches, as long as no earlier whole-segment branch has already
                    // matched it.
                    segmentList[currentPathIndex]
                        .contains(DeepLinkEnum.PLAY.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.PLAY.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.PLAY.toString(),
                            DeepLinkEnum.PLAY.toString()
                        )
                        return deepLink
                    }
                    segmentList[currentPathIndex]
                        .contains(DeepLinkEnum.TAPJOY.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.TAPJOY.toString()
                        val deepLink = Bundle()
                        deepLink.putString(
                            DeepLinkEnum.TAPJOY.toString(),
                            DeepLinkEnum.TAPJOY.toString()
                        )
                        return deepLink
                    }
                    // Checked after the contains tests, so a segment that also contains the PLAY
                    // or TAPJOY string is taken by those branches first.
                    segmentList[currentPathIndex]
                        .equals(DeepLinkEnum.OFFER_DETAIL_SCREEN_GROUP.toString(), ignoreCase = true) -> {
                        pushType = DeepLinkEnum.OFFER_DETAIL_SCREEN_GROUP.toString()
                        return parseOptions(routeUri)
                    }
                    else -> {
                    }
                }
            }
            // Reached only when no segment matched; pushType is left as it was.
            null
        }
    }

    /**
     * Collects the dialog's inputs; build() passes them to the constructor, which shows the dialog
     * at once.
     */
    class Builder {
        var title: String? = null
        var WebLink: String? = null
        /**
         * Has no setter method, so it and the deep-link callback below are set by direct
         * assignment; left null, the deep-link callback gets a null Bundle, and with no web link
         * either the dialog shows only the OK button.
         */
        var deepLink: String? = null
        var activity: Activity? = null
        var mMessage: String? = null
        var callBackUrbanDialog: UrbanAlertCallbacks.ClickCallback? = null
        var callBackUrbanDialogDeepLink: UrbanAlertCallbacks.DeepLinkCallback? = null

        fun setMessage(message: String?): Builder {
            mMessage = message
            return this
        }

        fun with(activity: Activity?): Builder {
            this.activity = activity
            return this
        }

        fun setCallBackUrbanDialog(callBackUrbanDialog: UrbanAlertCallbacks.ClickCallback?): Builder {
            this.callBackUrbanDialog = callBackUrbanDialog
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setWebLink(webLink: String?): Builder {
            WebLink = webLink
            return this
        }

        /**
         * The argument order matches the constructor, which takes the deep link before the web
         * link; the returned helper has already shown its dialog.
         */
        fun build(): NotificationAlertHelper {
            return NotificationAlertHelper(activity,
                title,
                deepLink,
                WebLink,
                mMessage,
                callBackUrbanDialogDeepLink,
                callBackUrbanDialog)
        }

    }

    companion object {

        /** Opens a push's HTML page (its "html_page" link) in the in-app web view. */
        fun UAHtmlPage(activity: Activity, htmlPage: String?) {
            InAppWebView.start(activity, true, htmlPage, "")
        }

        /**
         * Sends a plain-text ACTION_SEND intent straight to startActivity with no chooser around
         * it; if no installed app accepts text/plain, startActivity throws
         * ActivityNotFoundException, and nothing here catches it.
         */
        fun shareText(activity: Activity, sharingText: String?) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, sharingText)
            shareIntent.type = "text/plain"
            activity.startActivity(shareIntent)
        }
    }
}
